/*
 * Handles a popup-menu click on a chat message for one of three list pages, chosen by the type
 * stored at construction. Type 0 handles the party page's menu itself: copying the message,
 * launching a menu coroutine, sending a revoke request or opening the report screen. Type 1 and
 * any other type pass the click, the anchor view and the message to the page's own
 * onMenuItemClick. The fragment must be of the class its type expects, since each branch casts it.
 */
package app.party;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import app.chat.sender.MessageListFragment;
import app.chat4.ChatMsgListPage;
import app.list.EpoxyListFragment;
import app.message.ChatMessageUtilsKt;
import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import app.net.Request2;
import app.party4.PartyMessageRequests;
import app.party4.RevokeRequestBuilder;
import app.permission.AppUiUtils;
import core.AppGlobals;
import im.config.ImMiscConfig;
import location.AppUtilsKt;
import pb.chat.ChatMessage;
import pb.chat.ChatMessageType;
import pb.group.PartyMessageSendRequest;
import scope.task.CoroutineScopes;
import androidx.appcompat.widget.PopupMenu;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MessageMenuListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * 0 for PartyMsgListPage, 1 for ChatMsgListPage, anything else for MessageListFragment.
     */
    public final int type;
    public final EpoxyListFragment fragment;
    public final View view;
    public final ChatMessage message;

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        View view = this.view;
        ChatMessage message = this.message;
        switch (this.type) {
            case 0: {
                PartyMsgListPage this$0 = (PartyMsgListPage) this.fragment;
                int defaultInt = PartyMsgListPage.defaultInt;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(view, "$view");
                Intrinsics.checkNotNullParameter(message, "$message");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // Each handled item returns true so the menu treats the click as consumed; an
                // unknown id returns false.
                switch (it.getItemId()) {
                    case 2131362736: {
                        Context context = view.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "view.context");
                        Object systemService = context.getSystemService("clipboard");
                        // If the clipboard service is missing or of another type, nothing is
                        // copied and no toast shows, yet the click still counts as handled.
                        ClipboardManager clipboardManager = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
                        if (clipboardManager != null) {
                            clipboardManager.setPrimaryClip(ClipData.newPlainText("message", ChatMessageUtilsKt.describe(context, message)));
                            AppUtilsKt.showResToast(2131886668);
                        }
                        return true;
                    }
                    case 2131362737: {
                        // The work runs in a coroutine launched on the party page's own scope, so
                        // it is tied to that page rather than done inside the click.
                        CoroutineScopes.LaunchKt.launch(this$0, 0L, new MsgMenuItemClick(this$0, message, null), 7);
                        return true;
                    }
                    case 2131362738: {
                        Intrinsics.checkNotNullExpressionValue(view.getContext(), "view.context");
                        ImMiscConfig misc = AppGlobals.misc;
                        // AppGlobals.misc must be initialised before a revoke; otherwise this
                        // throws an UninitializedPropertyAccessException.
                        if (misc == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("misc");
                            throw null;
                        }
                        misc.config.get();
                        // The revoke request targets the message's own party with type CMT_Revoke,
                        // and RevokeRequestBuilder gets the message being revoked; the sending
                        // happens in the launched MessageRecallClick.
                        Request2<PartyMessageSendRequest> request = PartyMessageRequests.create(message.getPartyId(),
                                ChatMessageType.CMT_Revoke, "TODO", new RevokeRequestBuilder(message));
                        CoroutineScopes.LaunchKt.launch(this$0, 0L, new MessageRecallClick(this$0, request, message, null), 7);
                        return true;
                    }
                    case 2131362739: {
                        // The report screen gets the sender's nickname and user id as navigation
                        // arguments, with the id boxed as a Long.
                        String nickname = AppUiUtils.nicknameOf(ChatMessageUtilsKt.sender(message));
                        long userId = ChatMessageUtilsKt.sender(message).getUserId();
                        NavigationHost host = ModalRouter.get();
                        Pair[] params = new Pair[2];
                        params[0] = new Pair<>("nickname", nickname);
                        Long boxedUserId = userId;
                        params[1] = new Pair<>("userId", boxedUserId);
                        NavigationHost.DefaultImpls.navigate(host, "report", MapsKt.mapOf(params), null, 12);
                        return true;
                    }
                    default:
                        return false;
                }
            }
            case 1: {
                MessageListFragment this$0 = (ChatMsgListPage) this.fragment;
                int defaultIndex = ChatMsgListPage.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(view, "$view");
                Intrinsics.checkNotNullParameter(message, "$message");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                return this$0.onMenuItemClick(it, view, message);
            }
            default: {
                MessageListFragment this$0 = (MessageListFragment) this.fragment;
                int initialValue = MessageListFragment.initialValue;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(view, "$view");
                Intrinsics.checkNotNullParameter(message, "$message");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                return this$0.onMenuItemClick(it, view, message);
            }
        }
    }

    /** The one-to-one chat page's menu: its clicks go to the page's onMenuItemClick (type 1). */
    public MessageMenuListener(ChatMsgListPage fragment, View view, ChatMessage message) {
        this(fragment, view, message, 1);
    }

    /**
     * type picks the branch in onMenuItemClick; nothing here checks that fragment matches it, so a
     * mismatch only fails with a cast error at click time.
     */
    public MessageMenuListener(EpoxyListFragment fragment, View view, ChatMessage message, int type) {
        this.type = type;
        this.fragment = fragment;
        this.view = view;
        this.message = message;
    }
}
