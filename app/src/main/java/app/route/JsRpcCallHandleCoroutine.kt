/*
 * Dispatches a web page's JS RPC call by its name to the matching check-in, recharge, invite, APK
 * or payment handling, and answers the page through the JsPromptResult. Some branches answer right
 * away; others answer only from the success or failure callback of a dialog.
 * JsRpcCallHandleCoroutine stores one call's arguments so the handler can be launched as a suspend
 * task over a LaunchScope.
 */
package app.route

import android.webkit.JsPromptResult
import android.webkit.WebView
import androidx.lifecycle.LifecycleRegistry
import app.api.ApiHelper
import app.launcher.PlaygroundUtils
import app.login.LoginManager
import app.navigation.NavigationHost
import app.payment.BuyProductRefreshFlow
import app.payment.ChargeReason
import app.payment.SnPaymentOption
import app.payment.PaymentChannelsKt.findAlipay
import app.payment.PaymentChannelsKt.findAlipayH5
import app.payment.PaymentChannelsKt.findWxPay
import app.payment.PaymentChannelsKt.findWxPayH5
import app.permission.AppUiUtils
import app.result.Result
import app.ui.base.BaseRouterActivity
import app.webpage.JsCall
import app.webpage.UrlUtils
import cn.jalvatra.android.R
import cn.jalvatra.android.config.PaymentInfo
import location.showFailure
import location.showResToast
import pub.fury.scaffold.widget.webview.JSResponse
import scope.task.LaunchScope
import kotlin.coroutines.Continuation

/**
 * 协程化的 JS RPC 调用处理
 */
suspend fun handleJsRpcCall(
    jsCall: JsCall,
    nav: NavigationHost,
    activity: BaseRouterActivity,
    jsPromptResult: JsPromptResult,
    webView: WebView?
) {
    // The ApiHelper instance serializes each JSResponse to the JSON string passed to confirm,
    // except in the invite branch.
    val api = ApiHelper.api()
    when (jsCall.name) {
        "clockin" -> {
            // The page gets its answer only when the check-in dialog reports back: success JSON on
            // success, or code 3 plus a toast on failure.
            PlaygroundUtils.handleCheckInDialog(nav, success = {
                jsPromptResult.confirm(api.toJson(JSResponse.Factory.success()))
            }, failure = {
                jsPromptResult.confirm(api.toJson(JSResponse(3, "", "")))
                AppUiUtils.showToast(activity, "签到失败,请重试")
            })
        }
        "charge_coin" -> {
            // The page is told success before the dialog opens, so it does not wait; reloadAction
            // later refreshes the WebView if it is not null.
            jsPromptResult.confirm(api.toJson(JSResponse.Factory.success()))
            PlaygroundUtils.handleWebDialog(activity, nav, reloadAction = {
                webView?.reload()
            }, failure = {
                showFailure(it, false)
            })
        }
        "invite" -> {
            val param = UrlUtils.parseParams(jsCall.param)
            val content = param["content"] ?: ""
            // A missing or empty content parameter ends the whole function after answering with
            // the plain string "false" rather than JSON.
            if (content.isEmpty()) {
                showResToast(R.string.no_content)
                jsPromptResult.confirm(false.toString())
                return
            }
            // The dialog's boolean result is sent back as the text "true" or "false".
            PlaygroundUtils.showLocationSettingsDialog(activity, nav, content) { onSuccess ->
                jsPromptResult.confirm(onSuccess.toString())
            }
        }
        "apk" -> {
            // Success is reported before the download starts, and an absent apk_url is passed on
            // as an empty string.
            jsPromptResult.confirm(api.toJson(JSResponse.Factory.success()))
            val param = UrlUtils.parseParams(jsCall.param)
            val apkUrl = param["apk_url"]
            // When the download succeeds, the value given to onSuccess is handed to installApk
            // along with the activity's lifecycle.
            ApkInstallUtils.downloadApk(activity, apkUrl ?: "", ApkInstallUtils.DownloadHandler(onSuccess = {
                ApkInstallUtils.installApk(activity, activity.lifecycle as LifecycleRegistry, it, null)
            }))
        }
        "phone_recharge" -> {
            // A missing user info counts as non-VIP.
            val currentVip = LoginManager.getUserInfo()?.isVip ?: false
            PlaygroundUtils.showSettingsDialog(activity, nav, currentVip, success = {
                jsPromptResult.confirm(api.toJson(JSResponse.Factory.success()))
            }, failure = {
                jsPromptResult.confirm(api.toJson(JSResponse(3, "", "")))
                AppUiUtils.showToast(activity, "充值失败,请重试")
            })
        }
        "buy_product" -> {
            // The page is acknowledged before the parameters are checked, so later validation
            // failures reach the user only as toasts.
            jsPromptResult.confirm(api.toJson(JSResponse.Factory.success()))
            val param = UrlUtils.parseParams(jsCall.param)
            val sn = param["sn"] ?: ""
            val payType = param["pay_type"] ?: ""
            val type = param["type"] ?: ""
            // The sn, pay_type and type parameters must all be non-empty.
            if (sn.isEmpty() || payType.isEmpty() || type.isEmpty()) {
                AppUiUtils.showToast(activity, "支付参数错误")
                return
            }
            // Channels are tried in the order WeChat, WeChat H5, Alipay H5, Alipay, and the first
            // whose channelCode equals payType wins; a channel whose finder returns null never
            // matches a non-null payType.
            val payment: PaymentInfo? = when (payType) {
                findWxPay()?.channelCode -> findWxPay()
                findWxPayH5()?.channelCode -> findWxPayH5()
                findAlipayH5()?.channelCode -> findAlipayH5()
                findAlipay()?.channelCode -> findAlipay()
                else -> null
            }
            if (payment == null) {
                AppUiUtils.showToast(activity, "不支持的支付类型 ${payType}")
                return
            }
            // Only "coin" and "vip" are accepted; any other value such as "gift" is rejected.
            val typeEnum: ChargeReason? = when (type) {
                "coin" -> ChargeReason.COIN
                "vip" -> ChargeReason.VIP
                else -> null
            }
            if (typeEnum == null) {
                AppUiUtils.showToast(activity, "支付参数错误 ${type}")
                return
            }
            val buyFlow = BuyProductRefreshFlow(
                activity,
                typeEnum,
                SnPaymentOption(
                    sn,
                    payment
                ),
                vipType = null, uiCallback = activity.router
            )
            // Suspends until the purchase flow finishes; on success it shows a toast and reloads
            // the page, and on error it shows the failure.
            when (val result = buyFlow.run()) {
                is Result.Success -> {
                    AppUiUtils.showToast(activity, "支付成功")
                    webView?.reload()
                }
                is Result.Error -> {
                    showFailure(result.error, false)
                }
            }
        }
        "phone_recharge_sign" -> {
            // Works like phone_recharge but opens the alternate dialog.
            val currentVip = LoginManager.getUserInfo()?.isVip ?: false
            PlaygroundUtils.showSettingsDialogAlt(activity, nav, currentVip, success = {
                jsPromptResult.confirm(api.toJson(JSResponse.Factory.success()))
            }, failure = {
                jsPromptResult.confirm(api.toJson(JSResponse(3, "", "")))
                AppUiUtils.showToast(activity, "签到失败,请重试")
            })
        }
        "phone_recharge_vip" -> run {
            // The sn parameter is passed on even when it is missing, as an empty string.
            val param = UrlUtils.parseParams(jsCall.param)
            val sn = param["sn"] ?: ""
            jsPromptResult.confirm(api.toJson(JSResponse.Factory.success()))
            PlaygroundUtils.queryPhoneCharge(activity, nav, sn, reloadAction = {
                webView?.reload()
            }, failure = {
                showFailure(it, false)
            })
        }
        else -> {
            // An unknown call name gets error code 3 at once.
            jsPromptResult.confirm(api.toJson(JSResponse(3, "", "")))
        }
    }
}

/**
 * The web page's JS RPC call as the task JsPromptHandler launches in the activity's scope: runs
 * handleJsRpcCall, which answers [jsPromptResult] when the call is done.
 * [completion] is the slot the caller fills with null; the task is run by launch.
 */
class JsRpcCallHandleCoroutine(
    private val jsCall: JsCall,
    private val router: NavigationHost,
    private val activity: BaseRouterActivity,
    private val jsPromptResult: JsPromptResult,
    private val view: WebView?,
    private val completion: Continuation<Unit>?
) : suspend (LaunchScope) -> Unit {
    /**
     * Passes the stored constructor arguments to handleJsRpcCall; the LaunchScope receiver is not
     * forwarded.
     */
    override suspend fun invoke(scope: LaunchScope) {
        handleJsRpcCall(jsCall, router, activity, jsPromptResult, view)
    }
}
