/*
 * Wraps ChatPage.onNameCardClick as a one-argument function for the controller's onUserInfoClick.
 * It null-checks the UserInfo, forwards it to the page and returns Unit.
 */
package app.session;

import app.chat.sender.MessageListFragment;
import pb.user.UserInfo;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class NameCardClickAdapter extends FunctionReferenceImpl implements Function1 {

    public NameCardClickAdapter(ChatPage chatPage) {
        super(1, chatPage, ChatPage.class, "onNameCardClick", "onNameCardClick(Lpb/user/UserInfo;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        UserInfo p0 = (UserInfo) obj;
        Intrinsics.checkNotNullParameter(p0, "p0");
        // The receiver is the page passed to the constructor, so overrides in a ChatPage subclass
        // run here.
        MessageListFragment page = (ChatPage) this.receiver;
        int i = ChatPage.DEFAULT_INDEX4;
        page.onNameCardClick(p0);
        return Unit.INSTANCE;
    }
}
