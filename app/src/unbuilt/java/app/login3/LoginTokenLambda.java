package app.login3;

import app.result.Result;

import bd.k_2;
import bd.l_2;

import app.coroutines.h_2;
import app.coroutines.i_2;

import pc.m_2;

/**
 * Receives the Result from MobAuthListener and passes each one to the continuation captured at
 * construction.
 */
public final class LoginTokenLambda extends l_2 implements ad.l_2 {
  public final h_2<Result<String>> $continuation;

  public LoginTokenLambda(i_2 continuation) {
    super(1);
    this.$continuation = continuation;
  }

  @Override
  public final Object m(Object o) {
    Result result = (Result) o;
    k_2.f(result, "$this$getLoginToken");
    h_2<Result<String>> continuation = this.$continuation;
    continuation.k(result);
    return m_2.a;
  }
}
