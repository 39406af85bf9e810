/*
 * Bound function reference that turns a two-argument call into MessageListFragment.onAvatarPressed
 * on the captured fragment. invoke casts the arguments to Context and UserInfo, rejects nulls,
 * forwards both and returns Unit.
 */
package app.chat.sender;

import android.content.Context;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import pb.user.UserInfo;

import kotlin.Unit;

public final class AvatarPressedHandler extends FunctionReferenceImpl implements Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        Context p = (Context) p1;
        UserInfo info = (UserInfo) p2;

        Intrinsics.checkNotNullParameter(p, "p0");
        Intrinsics.checkNotNullParameter(info, "p1");
        ((MessageListFragment) receiver).onAvatarPressed(p, info);
        return Unit.INSTANCE;
    }

    public AvatarPressedHandler(MessageListFragment receiver) {
        // Arity 2, the bound fragment, and the name and JVM signature describe the referenced
        // method for reflection.
        super(2, receiver, MessageListFragment.class, "onAvatarPressed", "onAvatarPressed(Landroid/content/Context;Lpb/user/UserInfo;)V", 0);
    }
}
