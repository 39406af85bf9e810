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
import app.net.Request;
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

/**
 * One click handler shared by three list pages. The type picks the page, and the fragment must be
 * of that page's class or the cast fails.
 */
public final class MessageMenuListener implements androidx.appcompat.widget.m0_2.a_2 {
    public final int type;
    public final EpoxyListFragment fragment;
    public final View view;
    public final ChatMessage message;

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        View view = this.view;
        ChatMessage message = this.message;
        // Type 0 handles the party page's own menu. Type 1 and any other value pass the click to
        // the fragment's onMenuItemClick.
        switch (this.type) {
            case 0: {
                PartyMsgListPage this$0 = (PartyMsgListPage) this.fragment;
                int defaultInt = PartyMsgListPage.defaultInt;
                bd.k_2.f(this$0, "this$0");
                bd.k_2.f(view, "$view");
                bd.k_2.f(message, "$message");
                bd.k_2.e(it, "it");
                switch (it.getItemId()) {
                    case 2131362736: {
                        Context context = view.getContext();
                        bd.k_2.e(context, "view.context");
                        Object systemService = context.getSystemService("clipboard");
                        // The system may return no clipboard service. Then nothing is copied and
                        // no toast is shown, but the click still counts as handled.
                        ClipboardManager clipboardManager = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
                        if (clipboardManager != null) {
                            clipboardManager.setPrimaryClip(ClipData.newPlainText("message", ChatMessageUtilsKt.describe(context, message)));
                            AppUtilsKt.showResToast(2131886668);
                        }
                        return true;
                    }
                    case 2131362737: {
                        CoroutineScopes.DefaultImpls.launch(this$0, 0L, new MsgMenuItemClick(this$0, message, null), 7);
                        return true;
                    }
                    case 2131362738: {
                        bd.k_2.e(view.getContext(), "view.context");
                        // Recall needs the shared misc config to be loaded. If it is null, this
                        // branch throws instead of sending.
                        ImMiscConfig misc = AppGlobals.misc;
                        if (misc == null) {
                            bd.k_2.m("misc");
                            throw null;
                        }
                        misc.config.get();
                        Request<PartyMessageSendRequest> request = PartyMessageRequests.create(message.getPartyId(),
                                ChatMessageType.CMT_Revoke, "TODO", new RevokeRequestBuilder(message));
                        // The request is built on the click thread and only sent inside the page's
                        // coroutine.
                        CoroutineScopes.DefaultImpls.launch(this$0, 0L, new MessageRecallClick(this$0, request, message, null), 7);
                        return true;
                    }
                    case 2131362739: {
                        // The report screen gets the sender's nickname and user id as its two
                        // navigation arguments.
                        String nickname = AppUiUtils.nicknameOf(ChatMessageUtilsKt.sender(message));
                        long userId = ChatMessageUtilsKt.sender(message).getUserId();
                        NavigationHost host = ModalRouter.get();
                        pc.f_2[] params = new pc.f_2[2];
                        params[0] = new pc.f_2<>("nickname", nickname);
                        Long boxedUserId = userId;
                        params[1] = new pc.f_2<>("userId", boxedUserId);
                        NavigationHost.DefaultImpls.navigate(host, "report", qc.v_2.y(params), null, 12);
                        return true;
                    }
                    // Unknown item ids return false, so the menu treats the click as not consumed.
                    default:
                        return false;
                }
            }
            case 1: {
                MessageListFragment this$0 = (ChatMsgListPage) this.fragment;
                int defaultIndex = ChatMsgListPage.DEFAULT_INDEX;
                bd.k_2.f(this$0, "this$0");
                bd.k_2.f(view, "$view");
                bd.k_2.f(message, "$message");
                bd.k_2.e(it, "it");
                return this$0.onMenuItemClick(it, view, message);
            }
            default: {
                MessageListFragment this$0 = (MessageListFragment) this.fragment;
                int initialValue = MessageListFragment.initialValue;
                bd.k_2.f(this$0, "this$0");
                bd.k_2.f(view, "$view");
                bd.k_2.f(message, "$message");
                bd.k_2.e(it, "it");
                return this$0.onMenuItemClick(it, view, message);
            }
        }
    }

    public MessageMenuListener(EpoxyListFragment fragment, View view, ChatMessage message, int type) {
        this.type = type;
        this.fragment = fragment;
        this.view = view;
        this.message = message;
    }
}
