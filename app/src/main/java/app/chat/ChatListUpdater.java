/*
 * Takes a freshly loaded chat list, stores it on ChatListPage, feeds it to the page's
 * ChatListController, and ends the loading state with a flag saying whether the list was empty.
 */
package app.chat;

import java.util.List;

import cn.jalvatra.android.features.kingkong.chat.ChatListController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.list.BaseListFragment;

public final class ChatListUpdater extends Lambda<Unit> implements Function1<Object, Unit> {
    public final ChatListPage chatFragment;

    public ChatListUpdater(ChatListPage chatListPage) {
        super(1);
        this.chatFragment = chatListPage;
    }

    @Override
    public final Unit invoke(Object obj) {
        List list = (List) obj;
        // Stored first because the next line reads the list back from this page field.
        this.chatFragment.chatList = list;
        ((ChatListController) this.chatFragment.getController()).setData(this.chatFragment.chatList);
        // The empty flag comes straight from isEmpty(), e.g. a zero-length list passes true.
        BaseListFragment.finishLoading(this.chatFragment, list.isEmpty());
        return Unit.INSTANCE;
    }
}
