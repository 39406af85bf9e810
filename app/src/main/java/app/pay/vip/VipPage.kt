/*
 * Builds the VIP purchase screen. It shows membership status, avatar and nickname from
 * LoginManager, lists products from ConfigManager in a grid, and wires four payment buttons to
 * their click listeners. getSelectedSpec reads the selection back through the adapter created in
 * onViewCreated. One "view_charge" event is sent at once, and a realtime one from a coroutine.
 */
package app.pay.vip
import app.view2.findCachedView

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.Analytics
import app.config.ConfigManager
import app.list.GridSpacingItemDecoration
import app.login.LoginManager
import app.payment.ChargeConstants
import app.payment.ChargeEntry
import app.payment.PageReasonEvent
import app.payment.RealtimeEventLambda
import app.payment.PaymentChannelsKt.updatePaymentButtons
import app.ui.base.BaseWindowFragment
import app.ui4.applyPaddingListener
import app.view2.ViewLookup as ViewFinder
import app.view2.ViewCache as ViewFinderImpl
import chat.session.OnClickDispatcher
import cn.jalvatra.android.MainActivity
import cn.jalvatra.android.R
import cn.jalvatra.android.config.VipSpec
import cn.jalvatra.android.widget.PayBtn
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.google.android.material.appbar.MaterialToolbar
import image.BorderTransformation
import scope.task.launch
import scope.task.CoroutineScopes

class VipPage : BaseWindowFragment(), ViewFinder by ViewFinderImpl() {
    lateinit var commodityAdapter: VipCommodityAdapter
    val spanCount = 2
    override val layoutId: Int get() = R.layout.page_vip

    /**
     * Returns null when the lateinit adapter was never created, either before onViewCreated or
     * after an empty product list. Otherwise it returns the spec of the first selected item, or
     * null if none is selected.
     */
    fun getSelectedSpec(): VipSpec? {
        if (!::commodityAdapter.isInitialized) return null
        val selected = commodityAdapter.items.firstOrNull { it.isSelected }
        return selected?.spec
    }

    companion object {
        const val ZERO_CODE = 0

        /** The same marker under the name the chat dispatcher (OnClickDispatcher 16) reads. */
        const val ZERO = ZERO_CODE
    }

    /**
     * Shares spanCount's value (2), so changing spanCount also changes this mode and the grid's
     * column count.
     */
    override fun getWindowMode(): Int {
        return spanCount
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val selectedIndex = ChargeConstants.chargeEntries.value.indexOf(ChargeEntry.VIP)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.dismissAllNotices()

        val rootView = findCachedView<LinearLayout>(this, R.id.root_view)
        // Forces top padding to 0 while left, right and bottom keep their current values; the
        // insets are returned unchanged.
        rootView.applyPaddingListener { v, insets, padding ->
            v.setPadding(v.paddingLeft, 0, v.paddingRight, v.paddingBottom)
            insets
        }

        // Two buttons get the WeChat Pay label and two the Alipay label before all four go to
        // updatePaymentButtons.
        val btnNormalPayment = findCachedView<PayBtn>(this, R.id.btn_normal_payment)
        btnNormalPayment.setText(getString(R.string.wechatpay_open))
        val btnZzb = findCachedView<PayBtn>(this, R.id.btn_small_payment)
        btnZzb.setText(getString(R.string.wechatpay_open))
        val btnLongTimePayment = findCachedView<PayBtn>(this, R.id.btn_long_time_payment)
        btnLongTimePayment.setText(getString(R.string.alipay_open))
        val btnLongTimeZzb = findCachedView<PayBtn>(this, R.id.btn_long_small_payment)
        btnLongTimeZzb.setText(getString(R.string.alipay_open))
        Analytics.sendEvent("view_charge", PageReasonEvent("VIP", 2, 2))
        val toolbar = findCachedView<MaterialToolbar>(this, R.id.toolbar)
        toolbar.setNavigationOnClickListener(OnClickDispatcher(16, this))

        val isVipEnabled = LoginManager.isPropsEnabled
        val vipInfo = LoginManager.userProps?.vipRemainInfo
        val vipRemainDay = LoginManager.userProps?.vipRemainDay ?: 0
        // There are three cases. Disabled props give the not-opened text. Enabled props with null
        // or empty vipRemainInfo give a countdown; for example, vipRemainDay 5 yields
        // "VIP将于5天后到期", and the count is 0 when userProps is null. Otherwise the already-opened
        // text is shown.
        val vipInfoText = if (isVipEnabled) {
            if (vipInfo.isNullOrEmpty()) {
                "VIP将于${vipRemainDay}天后到期"
            } else {
                "已开通VIP会员"
            }
        } else {
            "暂未开通VIP会员"
        }
        val tvVipInfo = findCachedView<TextView>(this, R.id.tv_vip_info)
        tvVipInfo.text = vipInfoText
        val userIconUrl = LoginManager.userInfo?.avatar
        Glide.with(this).load(userIconUrl).transform(
            BorderTransformation(
                SizeUtils.dp2px(2f), Color.WHITE
            )
        ).into(findCachedView<ImageView>(this, R.id.iv_user_head))
        findCachedView<TextView>(this, R.id.tv_user_name).text = LoginManager.userInfo?.nickname

        // With isExtraFlagOne every category is listed; otherwise categories with amount 0 or less
        // are dropped.
        val productList =
            if (ConfigManager.isExtraFlagOne) ConfigManager.getProductCategories() else ConfigManager.getProductCategories().filter { it.amount > 0 }
        val commodityList = productList.map { product ->
            VipCommodity(product, product.isDefault)
        }
        // With no products the adapter stays uninitialized and the grid is left unset.
        if (commodityList.isNotEmpty()) {
            // Each product's isDefault seeds its selection; if none is default, the first item is
            // selected, so [false, false] becomes [true, false]. Several defaults all stay
            // selected.
            val firstIsSelected = commodityList.withIndex().firstOrNull { it.value.isSelected }?.index ?: -1
            if (firstIsSelected == -1) {
                commodityList[0].isSelected = true
            }
            commodityAdapter = VipCommodityAdapter(SizeUtils.dp2px(120f), commodityList)
            val recyclerView = findCachedView<RecyclerView>(this, R.id.commodity_list_view)
            recyclerView.setAdapter(commodityAdapter)
            val itemSpacing = SizeUtils.dp2px(8f)
            // Decoration and layout manager use the same column count, spanCount + 1 = 3.
            recyclerView.addItemDecoration(GridSpacingItemDecoration(itemSpacing, spanCount + 1, false))
            recyclerView.setLayoutManager(GridLayoutManager(recyclerView.getContext(), spanCount + 1))
        }

        updatePaymentButtons(
            btnNormalPayment,
            btnZzb,
            btnLongTimePayment,
            btnLongTimeZzb,
        )
        // Each button gets its own listener class, built from the button twice plus this page.
        btnNormalPayment?.setOnClickListener(PaymentClickListener(btnNormalPayment, btnNormalPayment, this))
        btnZzb?.setOnClickListener(PaymentClickListener5(btnZzb, btnZzb, this))
        btnLongTimePayment?.setOnClickListener(DebouncedPaymentClickListener(btnLongTimePayment, btnLongTimePayment, this))
        btnLongTimeZzb?.setOnClickListener(DebouncedPaymentClickListener2(btnLongTimeZzb, btnLongTimeZzb, this))
        CoroutineScopes.launch(this, 0) {
            Analytics.realtimeEventAfterUserIdReady("view_charge", RealtimeEventLambda("VIP", 2, 2))
        }
    }
}
