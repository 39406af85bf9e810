/*
 * Combines a purchase with a refresh of user state. BuyProductFlow runs on the IO dispatcher, and
 * flatMapAsync chains RefreshPropsStep onto its result. The step re-initialises user config and
 * reloads user props, which become the returned value.
 */
package app.payment

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import android.content.Context
import android.util.Log
import app.launcher.UserConfigTask
import app.login.LoginManager
import app.navigation.NavigationHost
import app.result.Result
import cn.jalvatra.android.api.user.UserProps

/**
 * 购买商品并刷新状态任务
 * 执行购买流程，成功后初始化用户配置并刷新用户状态
 */
class BuyProductRefreshFlow(
    private val context: Context,
    private val source: ChargeReason,
    private val option: PaymentOption,
    private val vipType: Long?,
    private val uiCallback: NavigationHost
) {

    suspend fun run(): Result<UserProps> {
        // 执行购买流程
        val buyProductResult = withContext(Dispatchers.IO) {
            BuyProductFlow(
                context, source, option, vipType, uiCallback
            ).run()
        }
        // 成功后初始化配置并刷新用户状态
        val result =
            buyProductResult.flatMapAsync<UserProps> { RefreshPropsStep(context).run() }
        // 失败时输出调试日志
        if (result is Result.Error<*>) {
            // The message is logged under the PaymentManager tag only when this flag is set; the
            // error result is returned either way.
            if (com.google.gson.internal.g_2.b) Log.d(
                "PaymentManager",
                result.error.message.toString()
            )
        }
        return result
    }

    /**
     * 刷新用户属性任务
     * 充值成功后更新用户属性（会员状态、钻石数量等）
     */
    class RefreshPropsStep(private val context: Context) {

        /**
         * initUserConfig is awaited before refreshProps, so props are reloaded only after user
         * config is set up with the buy_product source.
         */
        suspend fun run(): Result<UserProps> {
            UserConfigTask.initUserConfig(context, "buy_product")
            val result = LoginManager.refreshProps()
            return result
        }

    }

}
