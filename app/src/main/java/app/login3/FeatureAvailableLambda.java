/*
 * Bridges a one-argument callback to a coroutine: invoking it with a Result resumes the stored
 * continuation with that same Result, so the coroutine suspended in
 * MobAuthHelper.awaitFeatureAvailable receives the feature-check outcome.
 */
package app.login3;

import app.result.Result;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuation;
import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.jvm.internal.Intrinsics;

public final class FeatureAvailableLambda extends Lambda implements Function1 {
  public final CancellableContinuation<Result<Unit>> $continuation;

  public FeatureAvailableLambda(CancellableContinuationImpl continuation) {
    // Arity one matches the single Result argument that invoke casts and forwards.
    super(1);
    this.$continuation = continuation;
  }

  @Override
  public final Object invoke(Object o) {
    Result result = (Result) o;
    Intrinsics.checkNotNullParameter(result, "$this$isFeatureAvailable");
    CancellableContinuation<Result<Unit>> continuation = this.$continuation;
    // The Result is passed on unchanged, failure or success alike.
    continuation.resumeWith(result);
    return Unit.INSTANCE;
  }
}
