/*
 * Bridges the login-token callback to a coroutine: invoking it with a Result<String> resumes the
 * stored continuation with that Result, which is how MobAuthListener hands the login token, or the
 * reason there is none, to the waiting caller.
 */
package app.login3;

import app.result.Result;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class LoginTokenLambda extends Lambda implements Function1 {
  public final CancellableContinuation<Result<String>> $continuation;

  public LoginTokenLambda(CancellableContinuation<Result<String>> continuation) {
    super(1);
    // The continuation belongs to the caller that is waiting for the token.
    this.$continuation = continuation;
  }

  @Override
  public final Object invoke(Object o) {
    Result result = (Result) o;
    Intrinsics.checkNotNullParameter(result, "$this$getLoginToken");
    CancellableContinuation<Result<String>> continuation = this.$continuation;
    // The Result is forwarded as is, with no mapping of error kinds here.
    continuation.resumeWith(result);
    return Unit.INSTANCE;
  }
}
