/*
 * Suspends a coroutine until the phone-number auth SDK answers an environment check.
 * awaitFeatureAvailable stores a FeatureAvailableLambda as pendingCallback, raises
 * featureInFlight, registers the singleton as the SDK's token listener and starts the check. The
 * coroutine resumes when onTokenSuccess or onTokenFailed invokes that callback. Both listener
 * methods act only while featureInFlight is true, and each clears the flag and the callback in a
 * finally block, so a request is answered at most once. The static authHelper must be assigned
 * before a check starts.
 */
package app.login3;

import kotlin.jvm.functions.Function1;

import android.util.Log;

import app.account.ParcelListWriter;
import app.result.Result;
import app.result.ResultFactoryKt;

import kotlin.Unit;

import com.alibaba.fastjson.JSON;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CancellableContinuationImpl;

import pub.fury.login.mobauth.MobAuthSdkFailure;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MobAuthHelper implements TokenResultListener {
  public static final MobAuthHelper INSTANCE;
  /**
   * Must be set before awaitFeatureAvailable runs; while it is null the call throws
   * UninitializedPropertyAccessException naming authHelper.
   */
  public static PhoneNumberAuthHelper authHelper;
  /**
   * True from the start of a check until a listener method answers it; listener calls that arrive
   * while it is false are ignored.
   */
  public static final AtomicBoolean featureInFlight;
  /**
   * Single slot: starting a new check overwrites any earlier callback, so only the latest waiter
   * is resumed by this code.
   */
  public static Function1<? super Result<Unit>, Unit> pendingCallback;

  static {
    MobAuthHelper mobAuthHelper = new MobAuthHelper();
    INSTANCE = mobAuthHelper;
    featureInFlight = new AtomicBoolean(false);
    new AtomicBoolean(false);
  }

  /**
   * Returns the suspension marker from getResult unless the callback has already resumed the
   * continuation before that point.
   */
  public static Object awaitFeatureAvailable(Continuation<? super Result<Unit>> continuation) {
    CancellableContinuationImpl continuationImpl = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
    // Ties the wait to the caller's Job, so cancelling the caller cancels the wait.
    continuationImpl.initCancellability();
    MobAuthHelper mobAuthHelper = INSTANCE;
    FeatureAvailableLambda featureAvailableLambda = new FeatureAvailableLambda(continuationImpl);
    // The flag and callback are set before the listener is registered and the check is started, so
    // an answer that arrives at once finds them ready.
    featureInFlight.set(true);
    pendingCallback = featureAvailableLambda;
    PhoneNumberAuthHelper phoneNumberAuthHelper = authHelper;
    if (phoneNumberAuthHelper != null) {
      phoneNumberAuthHelper.setAuthListener(mobAuthHelper);
      PhoneNumberAuthHelper phoneNumberAuthHelper2 = authHelper;
      if (phoneNumberAuthHelper2 != null) {
        phoneNumberAuthHelper2.checkEnvAvailable(2);
        return continuationImpl.getResult();
      }
      Intrinsics.throwUninitializedPropertyAccessException("authHelper");
      throw null;
    }
    Intrinsics.throwUninitializedPropertyAccessException("authHelper");
    throw null;
  }

  @Override
  public final void onTokenFailed(String str) {
    if (com.google.gson.internal.g_2.d) {
      String a = ParcelListWriter.a("onTokenErr: ", str);
      Log.e("MOBAUTH", String.valueOf(a == null ? null : a), null);
    }
    TokenRet parseObject = JSON.parseObject(str, TokenRet.class);
    // An unparsable payload fails the request in flight, carrying the raw payload as its message.
    if (parseObject == null) {
      if (featureInFlight.get()) {
        try {
          Function1 function1 = pendingCallback;
          if (function1 != null) {
            function1.invoke(ResultFactoryKt.failure(new MobAuthSdkFailure("", String.valueOf(str))));
          }
        } finally {
          featureInFlight.set(false);
          pendingCallback = null;
        }
      }
      return;
    }
    // The SDK's code and message are passed on unchanged in a MobAuthSdkFailure; if either is
    // null, checkNotNullExpressionValue throws, but the finally block still ends the request.
    AtomicBoolean atomicBoolean = featureInFlight;
    if (atomicBoolean.get()) {
      try {
        Function1 function1 = pendingCallback;
        if (function1 != null) {
          String code = parseObject.getCode();
          Intrinsics.checkNotNullExpressionValue(code, "tokenRet.code");
          String msg = parseObject.getMsg();
          Intrinsics.checkNotNullExpressionValue(msg, "tokenRet.msg");
          function1.invoke(ResultFactoryKt.failure(new MobAuthSdkFailure(code, msg)));
        }
      } finally {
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
    // An unparsable success payload is dropped and leaves the request in flight, unlike the
    // failure path above.
    if (parseObject == null) {
      return;
    }
    AtomicBoolean atomicBoolean = featureInFlight;
    if (atomicBoolean.get()) {
      try {
        // Only code "600024" counts as success; any other code that arrives through the success
        // callback is still reported as a MobAuthSdkFailure with that code and message.
        if (Intrinsics.areEqual(parseObject.getCode(), "600024")) {
          Function1 function1 = pendingCallback;
          if (function1 != null) {
            function1.invoke(new Result.Success(Unit.INSTANCE));
          }
        } else {
          Function1 function12 = pendingCallback;
          if (function12 != null) {
            String code = parseObject.getCode();
            Intrinsics.checkNotNullExpressionValue(code, "tokenRet.code");
            String msg = parseObject.getMsg();
            Intrinsics.checkNotNullExpressionValue(msg, "tokenRet.msg");
            function12.invoke(ResultFactoryKt.failure(new MobAuthSdkFailure(code, msg)));
          }
        }
      } finally {
        // Clearing happens even if the callback throws, so the next check starts from a clean
        // slot.
        atomicBoolean.set(false);
        pendingCallback = null;
      }
    } else if (Intrinsics.areEqual(parseObject.getCode(), "600001")) {
    }
  }
}
