/*
 * A suspend lambda that, when run, makes the captured RtcFGService leave its room through
 * exitRoom(4) and then completes with Unit. Each invoke builds a fresh instance through create,
 * bound to the caller's continuation, and runs its body at once. The body has no suspension
 * points, so it finishes in a single step.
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

@DebugMetadata(c = "pub.fury.im.call.service.RtcFGService$onBillingFailed$2",
               f = "RtcFGService.kt", l = {}, m =  "invokeSuspend")
public final class BillingFailedCoroutine2 extends SuspendLambda implements Function2<Context, Continuation<? super Unit>, Object> {
  public final RtcFGService service;

  public BillingFailedCoroutine2(RtcFGService service,
                          Continuation<? super BillingFailedCoroutine2> continuation) {
    // Arity 2 matches Function2: the Context argument plus the continuation.
    super(2, (Continuation) continuation);
    this.service = service;
  }

  @Override
  @Nullable
  public final Object invokeSuspend(@NotNull Object $result) {
    // A failed resume result is rethrown here, so exitRoom is not reached in that case.
    ResultKt.throwOnFailure($result);
    this.service.exitRoom(4);
    return Unit.INSTANCE;
  }

  @Override
  @Nullable
  public final Object invoke(@NotNull Context context, @Nullable Continuation<? super Unit> continuation) {
    // The Context goes to create but is not kept, so the body never sees it.
    return ((BillingFailedCoroutine2) (Object) create(context, continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  @NotNull
  public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> completion) {
    return (Continuation<Unit>) (Continuation) new BillingFailedCoroutine2(this.service, (Continuation) completion);
  }

}
