/*
 * Keeps static WeChat SDK state for the whole app: the API handle, a registration flag, and
 * callbacks for payment and login results. appId must be set before registerApi runs. Until
 * registerApi stores a handle, api is null and handleIntent returns false without calling the SDK.
 * Both methods catch exceptions, log them only when g_2.d is true, and never rethrow.
 */
package app.wxpay;

import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.internal.g_2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.concurrent.atomic.AtomicReference;

import app.result.Result;
import kotlin.Unit;

public final class WxApi {
    public static final String TAG = "WECHAT";
    public static IWXAPI api;
    public static String appId;

    /**
     * Holds the result of registerApp, so a false result lets a later registerApi call try again.
     */
    public static boolean registered;
    // 支付回调
    public static Function1<? super Result<PayResp>, ?> payCallback;
    public static Function1<? super Result<SendAuth.Resp>, Unit> authCallback;

    public static final AtomicReference<String> pendingData = new AtomicReference<>();

    /**
     * Does nothing once registration has succeeded; a failed or throwing attempt can be repeated.
     */
    public static void registerApi(@NonNull Context ctx) {
        try {
            if (!registered) {
                // Passes the application context rather than the caller's context, so the SDK
                // handle is not bound to a single activity.
                Context appCtx = ctx.getApplicationContext();

                // 1. 获取IWXAPI实例
                IWXAPI wxApi = WXAPIFactory.createWXAPI(appCtx, appId, true);
                // 2. 将应用注册到微信
                registered = wxApi.registerApp(appId);
                // Stored even when registerApp returns false; a retry replaces it with a new
                // handle.
                api = wxApi;
            }
        } catch (Exception e) {
            if (g_2.d) {
                String message = "init wxapi error: " + e.getLocalizedMessage();
                Log.e("WECHAT", String.valueOf(message == null ? e.getMessage() : message), e);
            }
        }
    }

    // 交给微信 SDK 处理回调，无论结果如何都会结束 activity
    public static boolean handleIntent(Activity activity, IWXAPIEventHandler handler, Intent intent, String flag) {
        try {
            // A null api short-circuits to false before the SDK is reached.
            return api != null && api.handleIntent(intent, handler);
        } catch (Exception e) {
            if (g_2.d) {
                String message = flag + " error: " + e.getLocalizedMessage();
                Log.e("WECHAT", String.valueOf(message == null ? e.getMessage() : message), e);
            }
            return false;
        } finally {
            // Runs on success, on false and on exception alike, so the hosting activity always
            // closes.
            activity.finish();
        }
    }
}
