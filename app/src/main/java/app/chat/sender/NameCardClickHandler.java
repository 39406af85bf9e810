/*
 * Bound function reference that casts its one argument to UserInfo, rejects null and hands it to
 * onNameCardClick on the captured MessageListFragment, returning Unit.
 */
package app.chat.sender;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import pb.user.UserInfo;

import kotlin.Unit;

public final class NameCardClickHandler extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        UserInfo p = (UserInfo) p1;

        Intrinsics.checkNotNullParameter(p, "p0");
        ((MessageListFragment) receiver).onNameCardClick(p);
        return Unit.INSTANCE;
    }

    /**
     * Arity 1 matches the single UserInfo parameter named in the signature.
     */
    public NameCardClickHandler(MessageListFragment receiver) {
        super(1, receiver, MessageListFragment.class, "onNameCardClick", "onNameCardClick(Lpb/user/UserInfo;)V", 0);
    }
}
