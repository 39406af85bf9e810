package app.login3;

import app.result.Result;

import bd.k_2;
import bd.l_2;

import app.coroutines.h_2;
import app.coroutines.i_2;

import pc.m_2;

/**
 * Receives the Result from MobAuthHelper's feature check and passes each one to the continuation
 * captured at construction.
 */
public final class FeatureAvailableLambda extends l_2 implements ad.l_2 {
  public final h_2<Result<m_2>> $continuation;

  public FeatureAvailableLambda(i_2 continuation) {
    super(1);
    this.$continuation = continuation;
  }

  @Override
  public final Object m(Object o) {
    Result result = (Result) o;
    k_2.f(result, "$this$isFeatureAvailable");
    h_2<Result<m_2>> continuation = this.$continuation;
    continuation.k(result);
    return m_2.a;
  }
}
