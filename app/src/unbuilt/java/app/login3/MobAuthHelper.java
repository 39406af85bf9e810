package app.login3;

import ad.l_2;

import android.util.Log;

import app.account.ParcelListWriter;
import app.result.Result;
import app.result.ResultFactoryKt;

import bd.j_2;
import bd.k_2;

import com.alibaba.fastjson.JSON;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.concurrent.atomic.AtomicBoolean;

import app.coroutines.i_2;

import pc.m_2;

import pub.fury.login.mobauth.MobAuthSdkFailure;

/**
 * Singleton listener for the feature-availability check. At most one request is tracked at a time,
 * through featureInFlight and pendingCallback.
 */
public final class MobAuthHelper implements TokenResultListener {
  public static final MobAuthHelper INSTANCE;
  public static PhoneNumberAuthHelper authHelper;
  public static final AtomicBoolean featureInFlight;
  public static l_2<? super Result<m_2>, m_2> pendingCallback;

  static {
    MobAuthHelper mobAuthHelper = new MobAuthHelper();
    INSTANCE = mobAuthHelper;
    featureInFlight = new AtomicBoolean(false);
    new AtomicBoolean(false);
  }

  /**
   * Suspends until the auth SDK reports back. A second call before the first completes replaces
   * pendingCallback, so the earlier caller is never resumed.
   */
  public static Object awaitFeatureAvailable(uc.c_2 continuation) {
    i_2 continuationImpl = new i_2(1, qb.c_2.p(continuation));
    continuationImpl.u();
    MobAuthHelper mobAuthHelper = INSTANCE;
    FeatureAvailableLambda featureAvailableLambda = new FeatureAvailableLambda(continuationImpl);
    j_2.a(1, "featureType");
    // The flag and callback are set before the listener is registered and the check is started, so
    // a response delivered synchronously still finds them.
    featureInFlight.set(true);
    pendingCallback = featureAvailableLambda;
    PhoneNumberAuthHelper phoneNumberAuthHelper = authHelper;
    // authHelper must be set first. Otherwise this throws after featureInFlight and
    // pendingCallback have already been set.
    if (phoneNumberAuthHelper != null) {
      phoneNumberAuthHelper.setAuthListener(mobAuthHelper);
      PhoneNumberAuthHelper phoneNumberAuthHelper2 = authHelper;
      if (phoneNumberAuthHelper2 != null) {
        phoneNumberAuthHelper2.checkEnvAvailable(2);
        return continuationImpl.t();
      }
      k_2.m("authHelper");
      throw null;
    }
    k_2.m("authHelper");
    throw null;
  }

  @Override
  public final void onTokenFailed(String str) {
    if (com.google.gson.internal.g_2.d) {
      String a = ParcelListWriter.a("onTokenErr: ", str);
      Log.e("MOBAUTH", String.valueOf(a == null ? null : a), null);
    }
    TokenRet parseObject = JSON.parseObject(str, TokenRet.class);
    // An unparsable payload is dropped and leaves featureInFlight and pendingCallback as they are.
    if (parseObject == null) {
      return;
    }
    AtomicBoolean atomicBoolean = featureInFlight;
    // Responses that arrive when no request is in flight are ignored.
    if (atomicBoolean.get()) {
      try {
        l_2 function1 = pendingCallback;
        if (function1 != null) {
          String code = parseObject.getCode();
          k_2.e(code, "tokenRet.code");
          String msg = parseObject.getMsg();
          k_2.e(msg, "tokenRet.msg");
          function1.m(ResultFactoryKt.failure(new MobAuthSdkFailure(code, msg)));
        }
      } finally {
        // The state is cleared even if the callback throws, so one response completes at most one
        // request.
        atomicBoolean.set(false);
        pendingCallback = null;
      }
    }
  }

  @Override
  public final void onTokenSuccess(String str) {
    if (com.google.gson.internal.g_2.c) {
      String a = ParcelListWriter.a("onTokenOK: ", str);
      if (a != null) {
        Log.i("MOBAUTH", a.toString());
      }
    }
    TokenRet parseObject = JSON.parseObject(str, TokenRet.class);
    if (parseObject == null) {
      return;
    }
    AtomicBoolean atomicBoolean = featureInFlight;
    if (atomicBoolean.get()) {
      try {
        // Only code 600024 means available. Any other code becomes a MobAuthSdkFailure carrying
        // that code and message.
        if (k_2.a(parseObject.getCode(), "600024")) {
          l_2 function1 = pendingCallback;
          if (function1 != null) {
            function1.m(new Result.Success(m_2.a));
          }
        } else {
          l_2 function12 = pendingCallback;
          if (function12 != null) {
            String code = parseObject.getCode();
            k_2.e(code, "tokenRet.code");
            String msg = parseObject.getMsg();
            k_2.e(msg, "tokenRet.msg");
            function12.m(ResultFactoryKt.failure(new MobAuthSdkFailure(code, msg)));
          }
        }
      } finally {
        atomicBoolean.set(false);
        pendingCallback = null;
      }
    } else if (k_2.a(parseObject.getCode(), "600001")) {
    }
  }
}
