/*
 * Builds the coin recharge screen. When the view is created it labels the four payment buttons,
 * shows the current balance and wires the toolbar. It also sends a view_charge analytics event and
 * fills a vertical list with coin packs from the shop config, making sure at least one pack is
 * selected. Each pay button then gets a PayButtonClickListener carrying that button's PaymentInfo.
 * That listener reads coinsListAdapter to find the selected pack and refreshes the balance text
 * after a successful purchase.
 */
package app.pay.coins
import scope.task.launchDelayed

import android.os.Bundle
import android.view.View
import android.widget.TextView
import analytics.Analytics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.ActionClickListener
import app.config.ConfigManager
import app.list.GridSpacingItemDecoration
import app.login.LoginManager
import app.notice2.MultiCallback
import app.payment.PageReasonEvent
import app.payment.RealtimeEventLambda
import app.payment.PaymentChannelsKt.findAlipay
import app.payment.PaymentChannelsKt.findAlipayH5
import app.payment.PaymentChannelsKt.findWxPay
import app.payment.PaymentChannelsKt.findWxPayH5
import app.payment.PaymentChannelsKt.updatePaymentButtons
import app.ui.base.BaseWindowFragment
import cn.jalvatra.android.MainActivity
import cn.jalvatra.android.R
import cn.jalvatra.android.config.PaymentInfo
import cn.jalvatra.android.widget.PayBtn
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.appbar.MaterialToolbar
import com.kanyun.kace.AndroidExtensionsBase
import scope.task.launchTask

class CoinsPage : BaseWindowFragment(), AndroidExtensionsBase by com.kanyun.kace.AndroidExtensionsImpl() {

    override val layoutId: Int
        get() = R.layout.page_coins

    /**
     * Assigned only when the shop config yields at least one coin pack, so it stays unassigned on
     * an empty config.
     */
    lateinit var coinsListAdapter: CoinsAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Notices are dismissed only when the host is MainActivity; any other host gives null and
        // the safe call skips it.
        when (val activity = requireActivity()) {
            is MainActivity -> {
                activity
            }
            else -> null
        }?.dismissAllNotices()
        // Both WeChat buttons share one label and both Alipay buttons share the other.
        F<PayBtn>(this, R.id.wechatH5Pay).text = getString(R.string.wechatpay_recharge)
        F<PayBtn>(this, R.id.wechatPay).text = getString(R.string.wechatpay_recharge)
        F<PayBtn>(this, R.id.alipay).text = getString(R.string.alipay_recharge)
        F<PayBtn>(this, R.id.alipayNative).text = getString(R.string.alipay_recharge)
        // Only a snapshot taken at creation; PayButtonClickListener rewrites this text after a
        // successful purchase.
        F<TextView>(this, R.id.balance).text = LoginManager.instance.getPrimaryProp().toString()
        F<MaterialToolbar>(this, R.id.toolbar).setOnMenuItemClickListener(MultiCallback(7, this))
        F<MaterialToolbar>(this, R.id.toolbar).setNavigationOnClickListener(ActionClickListener(6, this))
        Analytics.sendEvent("view_charge", PageReasonEvent("COIN", 2, 1))
        // The realtime event goes through launchDelayed with a zero delay, apart from the
        // immediate sendEvent above; both use the same "COIN", 2, 1 arguments.
        launchDelayed(0L) {
            Analytics.realtimeEventAfterUserIdReady(
                "view_charge", RealtimeEventLambda(
                    "COIN", 2, 1
                )
            )
        }
        // A null shopConf, products or coins list gives an empty list through orEmpty, and each
        // pack starts selected exactly when its isDefault is set.
        val coinsCommodities =
            ConfigManager.shopConf?.products?.coins?.map {
                CoinsCommodity(it, it.isDefault)
            }.orEmpty()
        // With no packs, no adapter is built and the RecyclerView is left without one.
        if (coinsCommodities.isNotEmpty()) {
            // preselect the first pack when none is marked as selected
            if (!coinsCommodities.map { it.selected }.contains(true)) {
                // For example, defaults false, false, false select the first pack, while false,
                // true, false stay as they are; several true defaults are all kept.
                coinsCommodities[0].selected = true
            }
            coinsListAdapter = CoinsAdapter(coinsCommodities)
            F<RecyclerView>(this, R.id.recyclerView).apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                // The spacing is 16 dp converted to pixels, for a single column.
                addItemDecoration(GridSpacingItemDecoration(SizeUtils.dp2px(16f), 1, false))
                adapter = coinsListAdapter
            }
        }
        // The four buttons are passed in the order wechatPay, wechatH5Pay, alipay, alipayNative.
        updatePaymentButtons(
            F(this, R.id.wechatPay),
            F(this, R.id.wechatH5Pay),
            F(this, R.id.alipay),
            F(this, R.id.alipayNative)
        )
        bindPayType(F(this, R.id.wechatPay), findWxPay())
        bindPayType(F(this, R.id.wechatH5Pay), findWxPayH5())
        // The button with id alipay is paired with the H5 Alipay channel, and alipayNative with
        // the channel from findAlipay.
        bindPayType(F(this, R.id.alipay), findAlipayH5())
        bindPayType(F(this, R.id.alipayNative), findAlipay())
    }

    /**
     * The same button is passed as both btn and target, and a null info is accepted here.
     */
    fun bindPayType(btn: PayBtn, info: PaymentInfo?) {
        btn.setOnClickListener(PayButtonClickListener(btn, btn, this@CoinsPage, info))
    }

    companion object {
        /** The state value MultiCallback's menu handler reads (and drops) for this page. */
        const val DEFAULT_STATE = 0

        /** The class-init marker the shared click dispatcher (app.auth.ActionClickListener) reads before it touches the page. */
        const val DEFAULT_FLAGS = 0
    }
}
