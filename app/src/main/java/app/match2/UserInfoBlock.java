/*
 * Wraps a single call to runHumanMatchUserCoroutine for one page and one tapped user in a
 * resumable step. Each start gets its own instance through create, which carries the same page and
 * user. invoke then runs it with Unit, and label records whether the call has already been made.
 */
package app.match2;

import cn.jalvatra.android.api.user.UserInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The task UserInfoRichHandler launches on the human-match page for a tapped card: opens that
 * user's page behind the auth check (HumanMatchUserCoroutine).
 */
public final class UserInfoBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HumanMatchPage page;
    public final UserInfo info;
    public int label;

    public UserInfoBlock(HumanMatchPage page, UserInfo info, Continuation continuation) {
        super(2, continuation);
        this.page = page;
        this.info = info;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new UserInfoBlock(this.page, this.info, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((UserInfoBlock) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Read once so the call's return value can be compared with the suspend marker.
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call so that a resumption skips straight to case 1 instead of
                // opening the user's page again.
                this.label = 1;
                // If the auth-checked open suspends, control returns at once, and the later resume
                // delivers its result to case 1.
                if (HumanMatchUserCoroutineKt.runHumanMatchUserCoroutine(this.page, this.info, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A failure from the resumed call surfaces here as an exception.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
