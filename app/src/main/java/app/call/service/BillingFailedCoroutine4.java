/*
 * A suspend lambda that calls exitRoom(4) on the captured RtcFGService and completes with Unit. A
 * call to invoke first uses create to make a new instance tied to the caller's continuation, then
 * runs invokeSuspend on it directly. No suspension happens inside, so the room exit runs in the
 * same call.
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

@DebugMetadata(c = "pub.fury.im.call.service.RtcFGService$onBillingFailed$4",
               f = "RtcFGService.kt", l = {}, m = "invokeSuspend")
public final class BillingFailedCoroutine4 extends SuspendLambda implements Function2<Context, Continuation<? super Unit>, Object> {
  public final RtcFGService service;

  public BillingFailedCoroutine4(RtcFGService service,
                          Continuation<? super BillingFailedCoroutine4> continuation) {
    // Arity 2 covers the Context parameter and the trailing continuation.
    super(2, (Continuation) continuation);
    this.service = service;
  }

  @Override
  @Nullable
  public final Object invokeSuspend(@NotNull Object $result) {
    // If the result passed in is a failure, it is thrown before the service is touched.
    ResultKt.throwOnFailure($result);
    this.service.exitRoom(4);
    return Unit.INSTANCE;
  }

  @Override
  @Nullable
  public final Object invoke(@NotNull Context context, @Nullable Continuation<? super Unit> continuation) {
    // create ignores the Context, so only the captured service matters.
    return ((BillingFailedCoroutine4) (Object) create(context, continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  @NotNull
  public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> completion) {
    return (Continuation<Unit>) (Continuation) new BillingFailedCoroutine4(this.service, (Continuation) completion);
  }

}
