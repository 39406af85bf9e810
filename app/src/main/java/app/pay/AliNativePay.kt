/*
 * Runs an Alipay payment as a ResponseHandler. It first asks the backend for an order string for
 * the amount. It then runs it through the Alipay SDK's PayTask on the IO dispatcher and parses the
 * raw result into a PayResult. For three result statuses it asks the router to "query" the order.
 * Success is returned only when that query answers true; every other path returns a failure.
 */
package app.pay

import android.util.Log
import app.alipay.PayResult
import app.api.callApiV2
import app.cache.ResponseHandler
import app.result.errorWithMessage
import app.navigation.NavigationHost
import app.pay.H5Pay.PayApi
import app.result.Result
import app.result.failure
import app.ui.base.BaseRouterActivity
import com.alipay.sdk.app.PayTask
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.withContext
import pub.fury.blast.error.CancelFailure

internal class AliNativePay(val activity: BaseRouterActivity) : ResponseHandler {

    override suspend fun handle(payMode: String, payAmount: String, currentVipMode: String, router: NavigationHost?): Result<Boolean?> {
        // 第一步，向后台接口发起预创建支付宝订单
        val paAlipayOrderInfo = callApiV2(null) {
            // payAmount must parse as a Long; toLong throws NumberFormatException otherwise.
            PayApi.default().checkoutAlipay(it, payAmount.toLong())
        }
        var (error, orderResult) = paAlipayOrderInfo.toPair()
        if (error != null) {
            return failure(error)
        }
        // 第二步，调用支付宝app接口发起支付
        val alipayUserOrder = orderResult?.orderInfo
        // A missing response body counts as a cancel, while a response with an empty order string
        // counts as an error.
        if (orderResult == null) {
            return failure(CancelFailure())
        }
        if (alipayUserOrder == null || alipayUserOrder.isEmpty()) {
            return errorWithMessage("create order failed")
        }
        // payV2 blocks until the SDK returns, so it runs on the IO dispatcher; the continuation is
        // resumed inline with its result.
        val aliPayResult = withContext(Dispatchers.IO) {
            suspendCoroutine { continuation ->
                val aliPayTask = PayTask(activity)
                continuation.resume(aliPayTask.payV2(alipayUserOrder, true))
            }
        }
        val resultMap = PayResult(aliPayResult)
        Log.w("AliNativePay", "pay result $resultMap")
        val resultStatus = resultMap.resultStatus
        when (resultStatus) {
            // 这些状态下再查询订单结果
            "9000", "8000", "6004" -> {
                // The comparison to true makes a null router or any non-true answer a cancel.
                val orderInfo = router?.request("query", AliOrderParams(currentVipMode, payAmount))
                return if (orderInfo == true) {
                    Result.Success(null)
                } else {
                    return failure(CancelFailure())
                }
            }
        }
        // Every other status, including unknown ones, is reported as a cancel.
        return failure(CancelFailure())
    }
}
