// Stand-in for the Alipay identity-verification SDK's ServiceFactory (Alipay's own AAR, not served
// here; the real one hands the certify URL to the Alipay app). There is no Alipay app here: the
// service answers the callback with resultStatus 6001 (cancelled), so no one is ever verified.
package com.alipay.mobile.android.verify.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.android.verify.sdk.interfaces.ICallback;

import java.util.HashMap;
import java.util.Map;

public class ServiceFactory {
    private static final ServiceFactory service = new ServiceFactory();

    public static ServiceFactory build() {
        return service;
    }

    /** The biz code the certify request is made with: face verification. */
    public String getBizCode(Context context) {
        return "FACE";
    }

    public void startService(Context context, JSONObject params, final ICallback callback) {
        final Map<String, String> response = new HashMap<>();
        response.put("resultStatus", "6001");
        response.put("memo", "cancelled");
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onResponse(response));
        }
    }
}
