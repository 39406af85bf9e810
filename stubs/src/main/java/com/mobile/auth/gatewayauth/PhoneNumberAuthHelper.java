// Stand-in for the Aliyun number-auth (one-click carrier login) SDK's PhoneNumberAuthHelper
// (Aliyun's own AARs, not served here). The real SDK asks the carrier's gateway over the mobile
// network for a token naming the phone number; there is no carrier gateway here, so this one never
// hands out a token: the environment check and the token request both fail with 600008 (mobile
// network not on), delivered to the listener on the main thread, as the SDK reports it.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;

public class PhoneNumberAuthHelper {
    static final String CODE_NO_MOBILE_NETWORK = "600008";

    private static PhoneNumberAuthHelper instance;

    private final Context context;
    private TokenResultListener listener;
    private String authSDKInfo;
    private AuthUIConfig uiConfig;
    private boolean loginPageShown;
    private boolean loading;

    private PhoneNumberAuthHelper(Context context, TokenResultListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper(context, listener);
        } else {
            instance.listener = listener;
        }
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void setAuthSDKInfo(String info) {
        this.authSDKInfo = info;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        this.uiConfig = config;
    }

    public void checkEnvAvailable(int serviceType) {
        fail(CODE_NO_MOBILE_NETWORK, "移动网络未开启");
    }

    public void getLoginToken(Context context, int timeoutMillis) {
        fail(CODE_NO_MOBILE_NETWORK, "移动网络未开启");
    }

    public void quitLoginPage() {
        loginPageShown = false;
    }

    public void hideLoginLoading() {
        loading = false;
    }

    private void fail(String code, String msg) {
        final TokenResultListener target = listener;
        if (target == null) {
            return;
        }
        JSONObject ret = new JSONObject();
        ret.put("code", code);
        ret.put("msg", msg);
        final String text = ret.toJSONString();
        new Handler(Looper.getMainLooper()).post(() -> target.onTokenFailed(text));
    }
}
