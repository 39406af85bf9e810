/*
 * Bound function reference that passes a Context and a protobuf UserInfo to onAvatarPressed on the
 * captured ChatMsgListPage. It returns Unit once the page method returns.
 */
package app.chat4;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import pb.user.UserInfo;

public final class AvatarPressedFunction extends FunctionReferenceImpl implements Function2 {
    public AvatarPressedFunction(ChatMsgListPage chatMsgListPage) {
        super(2, chatMsgListPage, ChatMsgListPage.class, "onAvatarPressed", "onAvatarPressed(Landroid/content/Context;Lpb/user/UserInfo;)V", 0);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Context p0 = (Context) o;
        UserInfo p1 = (UserInfo) o1;
        // Both arguments must be non-null; Intrinsics throws on null, naming p0 or p1.
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        ((ChatMsgListPage) this.receiver).onAvatarPressed(p0, p1);
        return Unit.INSTANCE;
    }
}
