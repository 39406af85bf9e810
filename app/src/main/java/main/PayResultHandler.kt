package main

import app.config.ConfigManager
import cn.jalvatra.android.config.VipSpec

/**
 * The pay flow's product check (pay.PayConfig.resultHandler, asked through
 * app.cache.ListenerHolder.snTypeChecker): whether [sn] names a VIP product, i.e. one of the VIP
 * categories of the shop config loaded now. BuyProductFlow then prices it as VIP and reports the
 * purchase as a subscription.
 */
object PayResultHandler : (String) -> Boolean {
    override fun invoke(sn: String): Boolean {
        val vipSpecs = ArrayList<VipSpec>()
        vipSpecs.addAll(ConfigManager.getProductCategories().filterIsInstance<VipSpec>())
        vipSpecs.addAll(ConfigManager.shopConf?.e()?.e().orEmpty())
        return vipSpecs.any { it.n() == sn }
    }
}
