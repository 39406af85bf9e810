/*
 * Runs one product purchase from start to finish. It checks for a context, a channel code and a
 * session id, then creates an order through callApiV2. It looks up the product's price in config,
 * logs create_order, and hands the order to a payment scheme for the channel. It then logs a
 * purchase or subscribe event. Each missing prerequisite returns a failure Result rather than
 * throwing. Payment schemes are cached in CacheRegistry.store by pay type, so later purchases on
 * the same channel reuse the instance the registry created.
 */
package app.payment

import app.payment.PaymentChannelsKt.cancelledResult
import android.content.Context
import analytics.Analytics
import app.api.callApiV2
import app.cache.CacheRegistry
import app.cache.ListenerHolder
import app.config.ConfigManager
import app.login.LoginManager
import app.navigation.NavigationHost
import app.result.Result
import app.result.errorWithMessage
import app.result.failure
import cn.jalvatra.android.api.payment.OrderInfo
import cn.jalvatra.android.pay.error.PaySdk404Failure
import cn.jalvatra.android.pay.error.PaymentConfigFailure
import cn.jalvatra.android.config.VipSpec
import location.mergeByKey
import pub.fury.blast.error.LoginStateFailure

/**
 * 购买商品任务
 * 执行购买流程：创建订单→选择支付方式→处理支付
 */
class BuyProductFlow(
    private val context: Context?,
    private val source: ChargeReason,
    private val option: PaymentOption,
    private val vipType: Long?,
    private val uiCallback: NavigationHost
) {

    suspend fun run(): Result<Unit> {
        if (context == null) {
            return errorWithMessage("context == null")
        }
        val paymentInfo = option.paymentInfo
        // A payment info without a channel code has no usable configuration, so no order is
        // created.
        val payType = paymentInfo.channelCode ?: return failure(PaymentConfigFailure())
        val sn = option.channelCode
        // 校验登录态
        val sid = LoginManager.sessionId ?: return failure(LoginStateFailure("sid == null"))
        // The order call's outcome is split into a failure and an order; a failure returns at
        // once, and a null order with no failure counts as cancelled.
        val (orderFailure, orderInfo) = callApiV2<OrderInfo>(
            query = CreateOrderCoroutine(sn, payType, this.source.name, this.vipType)
        ).toPair()
        if (orderFailure != null) {
            return failure(orderFailure)
        }
        if (orderInfo == null) return cancelledResult()
        val orderId = orderInfo.c()
        val amount = orderInfo.b()
        // Both values are needed further on: orderId goes to both events and the scheme, and
        // amount goes to the revenue event.
        if (orderId == null || amount == null) {
            return errorWithMessage("Order info error")
        }
        // 查找商品价格
        val isVipType = ListenerHolder.snTypeChecker(sn)
        // VIP prices come from product categories plus the shop config list. Other prices come
        // from the product list merged with shop config entries through CoinSpecMapper. In both
        // cases the first item matching sn supplies the price.
        val price = if (isVipType) {
            val arrayList = ArrayList<VipSpec>()
            arrayList.addAll(ConfigManager.getProductCategories())
            arrayList.addAll(ConfigManager.shopConf?.e()?.e().orEmpty())
            arrayList.first { it.n() == sn }.h()
        } else {
            val arrayList = ArrayList(ConfigManager.getProducts())
            mergeByKey(arrayList, ConfigManager.shopConf?.e()?.b().orEmpty(), CoinSpecMapper.INSTANCE)
            arrayList.first { it.k() == sn }.d()
        }
        // 上报create_order事件
        Analytics.logEvent(
            "create_order",
            AppsFlyerPurchaseEvent(price.toString(), sn, orderId, payType, source.name)
        )

        // 执行支付
        val scheme = CacheRegistry.store.value[payType]
            ?: CacheRegistry.registry.value[payType]?.create()?.also {
                // A newly created scheme is stored under its pay type, so the next purchase on
                // that channel reuses it.
                CacheRegistry.store.value[payType] = it
            }
        // PaySdk404Failure is returned when there is neither a cached scheme nor a registry entry
        // for this pay type.
        if (scheme == null) {
            return failure(PaySdk404Failure(payType, payType, sn))
        }

        option.paymentInfo.prepare()
        val result = scheme.handle(payType, orderId, sid, uiCallback)

        // 上报purchase事件
        val eventType = if (ListenerHolder.snTypeChecker(sn)) "af_subscribe" else "af_purchase"
        // This event is logged once handle returns, whether the payment failed or not.
        Analytics.logEvent(eventType, AppsFlyerRevenueEvent(amount, sn, orderId, payType))
        // Any non-error result from the scheme collapses to Success(Unit).
        return if (result is Result.Error) {
            result
        } else {
            Result.Success(Unit)
        }
    }

}
