/*
 * Turns the SDK's token callbacks for a login request into one Result<String> handed to a
 * LoginTokenLambda, which resumes the waiting coroutine. Failures are sorted by code into cancel,
 * switch and general SDK failure. A success with code "600000" and a non-empty token yields the
 * token. After a parsed answer is handled, the login page of the shared MobAuthHelper.authHelper
 * is closed and its loading indicator hidden, so authHelper must be set. No in-flight flag guards
 * this listener: every event except a success with code "600001" reaches the callback.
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

import kotlin.jvm.internal.Intrinsics;

import pub.fury.login.mobauth.MobAuthCancel;
import pub.fury.login.mobauth.MobAuthSdkError;
import pub.fury.login.mobauth.MobAuthSdkFailure;
import pub.fury.login.mobauth.MobAuthSwitch;
import pub.fury.login.mobauth.MobAuthTokenEmptyFailure;

public final class MobAuthListener implements TokenResultListener {
  /**
   * Invoked for each handled SDK event and passes its Result straight to the continuation.
   */
  public final Function1<Result<String>, Unit> callback;

  public MobAuthListener(LoginTokenLambda loginTokenLambda) {
    this.callback = loginTokenLambda;
  }

  @Override
  public final void onTokenFailed(String str) {
    if (com.google.gson.internal.g_2.d) {
      String a = ParcelListWriter.a("onTokenErr: ", str);
      Log.e("MOBAUTH", String.valueOf(a == null ? null : a), null);
    }
    TokenRet parseObject = JSON.parseObject(str, TokenRet.class);
    Function1<Result<String>, Unit> function1 = this.callback;
    // An unparsable payload becomes a MobAuthSdkError with a fixed message and returns before the
    // try, so the login page is not closed on this path.
    if (parseObject == null) {
      function1.invoke(ResultFactoryKt.failure(new MobAuthSdkError(new RuntimeException("一键登录服务不可用，请稍后再试，或尝试别的登录方式"))));
      return;
    }
    try {
      String code = parseObject.getCode();
      // Code "700000" maps to MobAuthCancel and "700001" to MobAuthSwitch; every other code goes
      // on as a MobAuthSdkFailure with the SDK's code and message.
      if (Intrinsics.areEqual(code, "700000")) {
        function1.invoke(ResultFactoryKt.failure(new MobAuthCancel()));
      } else if (Intrinsics.areEqual(code, "700001")) {
        function1.invoke(ResultFactoryKt.failure(new MobAuthSwitch()));
      } else {
        String code2 = parseObject.getCode();
        Intrinsics.checkNotNullExpressionValue(code2, "tokenRet.code");
        String msg = parseObject.getMsg();
        Intrinsics.checkNotNullExpressionValue(msg, "tokenRet.msg");
        function1.invoke(ResultFactoryKt.failure(new MobAuthSdkFailure(code2, msg)));
      }
    } catch (Exception e) {
      // A null code or message throws from checkNotNullExpressionValue and is turned into a
      // MobAuthSdkError here, so the callback is still invoked.
      function1.invoke(ResultFactoryKt.failure(new MobAuthSdkError(e)));
    } finally {
      // Runs after every parsed failure, including the error path; a missing authHelper throws
      // here after the callback has already run.
      PhoneNumberAuthHelper phoneNumberAuthHelper = MobAuthHelper.authHelper;
      if (phoneNumberAuthHelper == null) {
        Intrinsics.throwUninitializedPropertyAccessException("authHelper");
        throw null;
      }
      phoneNumberAuthHelper.quitLoginPage();
      PhoneNumberAuthHelper phoneNumberAuthHelper2 = MobAuthHelper.authHelper;
      if (phoneNumberAuthHelper2 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("authHelper");
        throw null;
      }
      phoneNumberAuthHelper2.hideLoginLoading();
    }
  }

  @Override
  public final void onTokenSuccess(String str) {
    TokenRet parseObject = JSON.parseObject(str, TokenRet.class);
    if (com.google.gson.internal.g_2.c) {
      // Only the result code is logged; the payload carries the login token.
      String a = ParcelListWriter.a("onTokenOK: ", parseObject == null ? null : parseObject.getCode());
      if (a != null) {
        Log.i("MOBAUTH", a.toString());
      }
    }
    Function1<Result<String>, Unit> function1 = this.callback;
    // Same fixed-message error as onTokenFailed for an unparsable payload, again without closing
    // the login page.
    if (parseObject == null) {
      function1.invoke(ResultFactoryKt.failure(new MobAuthSdkError(new RuntimeException("一键登录服务不可用，请稍后再试，或尝试别的登录方式"))));
    } else if (Intrinsics.areEqual(parseObject.getCode(), "600001")) {
    } else {
      // Code "600001" was passed over above with no callback and no cleanup; every other parsed
      // code reaches this block.
      try {
        String token = parseObject.getToken();
        // Success needs both code "600000" and a token that is not null and not empty. The same
        // code with an empty token gives MobAuthTokenEmptyFailure, and any other code gives
        // MobAuthSdkFailure.
        if (Intrinsics.areEqual(parseObject.getCode(), "600000")) {
          if (!(token == null || token.length() == 0)) {
            Intrinsics.checkNotNullExpressionValue(token, "token");
            function1.invoke(new Result.Success(token));
          } else {
            function1.invoke(ResultFactoryKt.failure(new MobAuthTokenEmptyFailure()));
          }
        } else {
          String code = parseObject.getCode();
          Intrinsics.checkNotNullExpressionValue(code, "tokenRet.code");
          String msg = parseObject.getMsg();
          Intrinsics.checkNotNullExpressionValue(msg, "tokenRet.msg");
          function1.invoke(ResultFactoryKt.failure(new MobAuthSdkFailure(code, msg)));
        }
      } catch (Exception e) {
        function1.invoke(ResultFactoryKt.failure(new MobAuthSdkError(e)));
      } finally {
        // The page is closed and loading hidden whatever the outcome inside the try, so the UI is
        // dismissed after failures too.
        PhoneNumberAuthHelper phoneNumberAuthHelper = MobAuthHelper.authHelper;
        if (phoneNumberAuthHelper == null) {
          Intrinsics.throwUninitializedPropertyAccessException("authHelper");
          throw null;
        }
        phoneNumberAuthHelper.quitLoginPage();
        PhoneNumberAuthHelper phoneNumberAuthHelper2 = MobAuthHelper.authHelper;
        if (phoneNumberAuthHelper2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("authHelper");
          throw null;
        }
        phoneNumberAuthHelper2.hideLoginLoading();
      }
    }
  }
}
