/*
 * Suspend lambda that takes a Failure as its first argument and shows it through
 * AppUtilsKt.showFailure, passing false as the second argument. create stores the argument in the
 * failure field of a fresh instance. invoke chains create and invokeSuspend, so the field is set
 * before the body reads it.
 */
package app.chat;

import location.AppUtilsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import pub.fury.meta.Failure;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.features.kingkong.chat.ChatListPage$showLongPressedDialog$2", f = "ChatListPage.kt", l = {}, m = "invokeSuspend")
public final class FailureDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // Typed Object; invoke casts its first argument to Failure before create, so a value of
    // another type fails there with ClassCastException.
    public Object failure;

    @Override
    public final Object invokeSuspend(Object $result) {

        ResultKt.throwOnFailure($result);
        AppUtilsKt.showFailure((Failure) this.failure, false);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FailureDialogCoroutine) (Object) create((Failure) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        FailureDialogCoroutine coroutine = new FailureDialogCoroutine((Continuation) completion);
        coroutine.failure = value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    public FailureDialogCoroutine(Continuation<? super FailureDialogCoroutine> $completion) {
        super(2, (Continuation) $completion);
    }
}
