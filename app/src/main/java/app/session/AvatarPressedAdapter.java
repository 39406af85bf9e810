/*
 * Wraps ChatPage.onAvatarPressed as a two-argument function that ChatPage stores in the
 * controller's onUserClick. An image message's tap calls it with the view's context and the
 * message's user.
 */
package app.session;

import android.content.Context;

import app.chat4.ChatMsgListPage;
import pb.user.UserInfo;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class AvatarPressedAdapter extends FunctionReferenceImpl implements Function2 {

    public AvatarPressedAdapter(ChatPage chatPage) {
        super(2, chatPage, ChatPage.class, "onAvatarPressed", "onAvatarPressed(Landroid/content/Context;Lpb/user/UserInfo;)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Context p0 = (Context) obj;
        UserInfo p1 = (UserInfo) obj2;
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        // The receiver is the page passed to the constructor, and the call is virtual, so a
        // SelfProfileNavigator page runs its own onAvatarPressed.
        ChatMsgListPage page = (ChatPage) this.receiver;
        int i = ChatPage.DEFAULT_INDEX4;
        page.onAvatarPressed(p0, p1);
        return Unit.INSTANCE;
    }
}
