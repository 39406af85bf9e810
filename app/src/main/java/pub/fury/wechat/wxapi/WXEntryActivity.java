/*
 * Receives WeChat SDK results by passing each incoming Intent to WxApi.handleIntent, with itself
 * as the IWXAPIEventHandler. onResp matches each response against the identifier kept in
 * WxApi.pendingData when the request was sent. It then delivers a Result to the waiting auth or
 * pay callback, clears that callback and the identifier, and closes the activity. Requests are not
 * processed.
 */
package pub.fury.wechat.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.internal.g_2;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import kotlin.jvm.functions.Function1;

import java.util.concurrent.atomic.AtomicReference;

import pub.fury.blast.error.CancelFailure;

import app.result.Result;
import app.result.ResultFactoryKt;

import kotlin.jvm.internal.Intrinsics;

import app.wxpay.WxApi;

/**
 * 接收微信SDK回调的入口Activity
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        String tag = WxApi.TAG;
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        // Registration comes before handleIntent, which receives this activity as the event
        // handler.
        WxApi.registerApi(this);
        WxApi.handleIntent(this, this, intent, "onCreate");
    }

    @Override
    public void onNewIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        String tag = WxApi.TAG;
        super.onNewIntent(intent);
        // Replacing the stored intent makes getIntent return the latest one.
        setIntent(intent);
        WxApi.handleIntent(this, this, intent, "onNewIntent");

        finish();
    }


    @Override
    public void onReq(BaseReq req) {
        Intrinsics.checkNotNullParameter(req, "req");
        String tag = WxApi.TAG;

        // Incoming requests are not handled; the activity simply closes.
        finish();
    }

    @Override
    public void onResp(final BaseResp resp) {
        Intrinsics.checkNotNullParameter(resp, "resp");
        String tag = WxApi.TAG;
        // A shared holder for the identifier recorded when a request was sent; each handled
        // response type resets it to "".
        AtomicReference<String> pendingData = WxApi.pendingData;
        if (resp instanceof SendAuth.Resp) {
            SendAuth.Resp rp = (SendAuth.Resp) resp;
            final String transRec = pendingData.get();
            final Function1 callback = WxApi.authCallback;
            // Intrinsics.areEqual is null-safe. For example, a recorded "s1" against a received
            // "s2" yields WXTransactionFailure("s1", "s2").
            if (!Intrinsics.areEqual(rp.state, transRec)) {
                if (callback != null) {
                    callback.invoke(ResultFactoryKt.failure(new WXTransactionFailure(transRec, rp.state)));
                }
            } else {
                // -4 and -2 get their own messages, and the other listed codes embed the number,
                // so -1 gives "授权异常[-1]". An unlisted code invokes no callback at all.
                switch (rp.errCode) {
                    case -4:// 拒绝授权
                        if (callback != null) {
                            callback.invoke(ResultFactoryKt.failure(new WXAuthFailure("已拒绝授权")));
                        }
                        break;
                    case -2:// 取消授权
                        if (callback != null) {
                            callback.invoke(ResultFactoryKt.failure(new WXAuthFailure("已取消授权")));
                        }
                        break;
                    case -3:
                    case -5:
                    case -1:
                    case -6: {
                        if (callback != null) {
                            callback.invoke(ResultFactoryKt.failure(new WXAuthFailure("授权异常[" + rp.errCode + "]")));
                        }
                        break;
                    }
                    case 0: {
                        if (callback != null) {
                            callback.invoke(new Result.Success<>(rp));
                        }
                        break;
                    }
                }
            }
            // The auth callback and the identifier are cleared whatever the outcome, so a later
            // response cannot reach this callback.
            WxApi.authCallback = null;
            pendingData.set("");
        } else if (resp instanceof SendMessageToWX.Resp) {
            SendMessageToWX.Resp rp = (SendMessageToWX.Resp) resp;
            String transRec = pendingData.get();
            Intrinsics.areEqual(rp.transaction, transRec);
            // A share response only resets the identifier; no callback is invoked.
            pendingData.set("");
        } else if (resp instanceof PayResp) {
            PayResp rp = (PayResp) resp;
            String transRec = pendingData.get();
            Function1 callback = WxApi.payCallback;
            // Payments are matched on prepayId, and any non-zero errCode on a matching response is
            // reported as CancelFailure.
            if (!Intrinsics.areEqual(rp.prepayId, transRec)) {
                if (callback != null) {
                    callback.invoke(ResultFactoryKt.failure(new WXTransactionFailure(transRec, rp.prepayId)));
                }
            } else if (rp.errCode == 0) {
                if (callback != null) {
                    callback.invoke(new Result.Success<>(rp));
                }
            } else {
                if (callback != null) {
                    callback.invoke(ResultFactoryKt.failure(new CancelFailure()));
                }
            }
            WxApi.payCallback = null;
            pendingData.set("");
        } else if (g_2.d) {
            Log.e("WECHAT", "onResp: " + resp, null);
        }
        // The activity closes after every response.
        finish();
    }
}
