/*
 * A suspend lambda that exits the captured RtcFGService's room with exitRoom(4) and then returns
 * Unit. invoke asks create for a new instance bound to the given continuation and runs its body
 * straight away. The body never suspends, so one invokeSuspend call completes the work.
 */
package app.call.service;

import kotlin.jvm.functions.Function2;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import pub.fury.im.call.service.RtcFGService;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

@DebugMetadata(c = "pub.fury.im.call.service.RtcFGService$onBillingFailed$6",
               f = "RtcFGService.kt", l = {}, m = "invokeSuspend")
public final class BillingFailedCoroutine6 extends SuspendLambda implements Function2<Context, Continuation<? super Unit>, Object> {
  public final RtcFGService service;

  public BillingFailedCoroutine6(RtcFGService service,
                          Continuation<? super BillingFailedCoroutine6> continuation) {
    // The arity passed up is 2, for the Context argument and the continuation.
    super(2, (Continuation) continuation);
    this.service = service;
  }

  @Override
  @Nullable
  public final Object invokeSuspend(@NotNull Object $result) {
    // A failed result is rethrown here, which stops exitRoom from running.
    ResultKt.throwOnFailure($result);
    this.service.exitRoom(4);
    return Unit.INSTANCE;
  }

  @Override
  @Nullable
  public final Object invoke(@NotNull Context context, @Nullable Continuation<? super Unit> continuation) {
    // The Context argument is handed to create, which drops it.
    return ((BillingFailedCoroutine6) (Object) create(context, continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  @NotNull
  public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> completion) {
    return (Continuation<Unit>) (Continuation) new BillingFailedCoroutine6(this.service, (Continuation) completion);
  }

}
