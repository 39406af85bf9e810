/*
 * Shows a full-height bottom sheet that sells VIP products. At the top is a pager of privilege
 * pages, opened at the page matching the charge reason. Below it is a three-column grid of product
 * specs with one item preselected. Four pay buttons each start `payVip` with the spec selected at
 * tap time, the reason and a payment method. Every close path (back, tapping the background, the
 * close icon) goes through `checkPhoneRecharge`, which either dismisses the sheet or first routes
 * to the "phoneRechargeBlock" modal. The sheet reads its "style", "reason" and "defaultSn"
 * arguments from its Bundle.
 */
package app.pay.vip
import scope.task.launch as launchOnView

import analytics.Analytics
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.boot.AppHost
import app.config.ConfigManager
import app.list.GridSpacingItemDecoration
import logging.tagOf
import app.login.LoginManager
import app.navigation.ModalRouter
import app.payment.ChargeEntry
import app.payment.ChargeReason
import app.payment.ChargeVipStyleData
import app.payment.PageReasonEvent
import app.payment.PaymentMethod
import app.payment.RealtimeEventLambda
import app.payment.payVip
import app.payment.PaymentChannelsKt.updatePaymentButtons
import app.recharge.MobileFeeDialog
import app.recharge.RechargeTimer
import app.route.ChannelInfo
import app.ui.base.BaseRouterDialog
import app.view2.ViewCache
import app.view2.ViewLookup
import cn.jalvatra.android.MainActivity
import cn.jalvatra.android.R
import cn.jalvatra.android.config.VipSpec
import cn.jalvatra.android.widget.AutoFitViewMaxHeightPager
import cn.jalvatra.android.widget.PayBtn
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.internal.g_2
import com.lwj.widget.viewpagerindicator.ViewPagerIndicator
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import richtext.setRichText

/**
 * Views are found through `viewCache`, which is why the class implements `ViewLookup`.
 */
class VipModal : BaseRouterDialog(), ViewLookup {

    companion object {
        const val NO_INDEX = 0

        /** One day in ms (as [dayMillis]): the first VIP page visit older than this starts over. */
        const val ONE_DAY_MS = 86400000L

        /** [findSelectedSpec] of [modal] in the static form the Java pay-button actions call. */
        @JvmStatic
        fun findSelectedSpec(modal: VipModal): VipSpec? = modal.findSelectedSpec()
    }

    /** Closes the sheet with [result] for its opener ([publishResult] under the name the pay-button actions call). */
    fun finishWithResult(result: Any?) = publishResult(result)

    /**
     * This is false only for `GET_PHONE_CHARGE`, and it turns off the phone-recharge popup on
     * close. It is lazy because it reads `reason`, and `reason` needs the arguments.
     */
    private val shouldShowPrices: Boolean by lazy {
        reason != ChargeReason.GET_PHONE_CHARGE
    }
    private val styleProvider: ChargeEntry by lazy {
        // This throws if the "style" argument is missing or is not the exact name of a
        // `ChargeEntry` constant.
        ChargeEntry.valueOf(requireArguments().getString("style")!!)
    }
    private val reasonProvider: ChargeReason by lazy {
        // This throws if "reason" is missing or does not match a `ChargeReason` constant name, so
        // it must not be read before the arguments are set.
        ChargeReason.valueOf(requireArguments().getString("reason")!!)
    }

    val reason: ChargeReason
        get() = reasonProvider

    // 弹窗贴底并铺满高度
    override fun applyStatusBarColor(window: Window) {
        super.applyStatusBarColor(window)
        // The edited attributes are assigned back to the window, and only that assignment makes
        // the window apply the bottom gravity and full height.
        val params = window.attributes
        params.gravity = Gravity.BOTTOM
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = params
    }

    private var headerAdapter: VipPagerAdapter? = null
    private lateinit var headerPagerAdapter: VipPagerAdapter
    /**
     * This stays null when no products pass the filter in `onViewCreated`; in that case
     * `findSelectedSpec` returns null.
     */
    internal var vipAdapter: VipCommodityAdapter? = null
    override val themeResId = R.style.VipModalTheme
    override val layoutResId = R.layout.modal_vip
    private val dayMillis = 86400000L
    private val viewCache = ViewCache()

    override fun <T : View> findView(owner: ViewLookup, id: Int): T = viewCache.findView(owner, id)

    /**
     * If the config left several items flagged as selected, the first one in grid order wins.
     */
    private fun findSelectedSpec(): VipSpec? {
        return vipAdapter?.items?.firstOrNull { it.isSelected }?.spec
    }

    // 关闭前检查是否需要先弹出话费充值弹窗
    fun checkPhoneRecharge() {
        // The timer config is refreshed from the shop config on every close attempt, so the checks
        // below use the current setting.
        RechargeTimer.config = ConfigManager.shopConf?.phoneRechargeConfig
        // A popup is allowed only when prices are shown, the extra flag is off, the gender code is
        // not 2, the countdown is above 0 and a config exists.
        val canPopup = if (shouldShowPrices) {
            val isFemale = LoginManager.getGender() == 2
            if (!ConfigManager.isExtraFlagOne() && !isFemale) {
                val countDownTime = RechargeTimer.remainingSeconds()
                val config = RechargeTimer.config
                val tag = tagOf(this)
                if (g_2.b) Log.d(tag, "countDownTime -> $countDownTime config -> $config")
                countDownTime > 0 && config != null
            } else {
                false
            }
        } else {
            false
        }

        if (canPopup) {
            val countDownTime = RechargeTimer.remainingSeconds()
            val config = RechargeTimer.config
            val tag = tagOf(this)
            if (g_2.b) Log.d(tag, "countDownTime -> $countDownTime config -> $config")
            // The timer is read again here. If the countdown reaches 0 or the config disappears
            // between the two reads, the sheet just closes.
            if (countDownTime == 0 || config == null) {
                dismissAllowingStateLoss()
                return
            }

            // When that dialog is already on top, this returns without dismissing, so the sheet
            // stays open and no second popup is stacked.
            if(ModalRouter.getInstance().current is MobileFeeDialog) return

            val params = mapOf(
                "config" to config,
                "countdown_time_length" to countDownTime
            )
            // The sheet survives only when the popup reports exactly `true`; `false`, `null` or
            // any non-Boolean result dismisses it.
            ModalRouter.getInstance().navigate<Any?>("phoneRechargeBlock", params) { success ->
                if (true != success) {
                    dismissAllowingStateLoss()
                }
            }
        } else {
            val tag = tagOf(this)
            if (g_2.b) Log.d(tag, "directly pop")
            dismissAllowingStateLoss()
        }
    }

    /**
     * Returning `true` consumes the back press, and `checkPhoneRecharge` alone decides whether the
     * sheet closes.
     */
    override fun onBackPressed(): Boolean {
        checkPhoneRecharge()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        findView<PayBtn>(this, R.id.wechatPay).setText(getString(R.string.wechatpay_open))
        findView<PayBtn>(this, R.id.wechatPay2).setText(getString(R.string.wechatpay_open))
        findView<PayBtn>(this, R.id.alipay).setText(getString(R.string.alipay_open))
        findView<PayBtn>(this, R.id.alipay2).setText(getString(R.string.alipay_open))

        val behaviorSheet = (dialog as? BottomSheetDialog)?.behavior
        if (behaviorSheet != null) {
            if (g_2.b) Log.d(
                "VipModal",
                "behavior peek height=${behaviorSheet.peekHeight}"
            )
            // Opening fully and skipping the collapsed state means a downward drag hides the sheet
            // instead of stopping at the peek height.
            behaviorSheet.state = BottomSheetBehavior.STATE_EXPANDED
            behaviorSheet.skipCollapsed = true
        }
        (activity as? MainActivity)?.dismissAllNotices()

        // The same "view_charge" name is sent again as a realtime event further down, once the
        // user id is ready.
        val event = PageReasonEvent(reason.name,1,2)
        Analytics.sendEvent("view_charge", event)

        // 点击空白处关闭
        findView<FrameLayout>(this, R.id.bg)?.setOnClickListener {
            // The view is made unclickable for 500 ms so that repeated taps start only one close
            // attempt.
            it.isClickable = false
            MainScope().launch { checkPhoneRecharge() }
            it.postDelayed({ it.isClickable = true }, 500)
        }

        findView<ImageView>(this, R.id.close)?.setOnClickListener {
            it.isClickable = false
            MainScope().launch { checkPhoneRecharge() }
            it.postDelayed({ it.isClickable = true }, 500)
        }

        val headerList = prepareDataForList()
        headerPagerAdapter = VipPagerAdapter(headerList)
        findView<AutoFitViewMaxHeightPager>(this, R.id.pager).adapter=headerPagerAdapter
        findView<ViewPagerIndicator>(this, R.id.indicator).d(findView<AutoFitViewMaxHeightPager>(this, R.id.pager))

        // 初始显示当前原因对应的页
        val position = headerList
            .indexOfFirst { reason == it.reason }
            .takeIf { it != -1 } ?: 0
        // Passing `false` jumps straight to the page without a scroll animation.
        findView<AutoFitViewMaxHeightPager>(this, R.id.pager).setCurrentItem(position, false)

        // With the flag off, categories with an amount of 0 or less are dropped. With it on, every
        // category is listed.
        val availableProducts = if (ConfigManager.isExtraFlagOne() ) {
            ConfigManager.getProductCategories()
        } else {
            ConfigManager.getProductCategories().filter { it.amount > 0 }
        }

        val products = availableProducts
            .map {
                val defaultSelected = it.defaultSelected
                VipCommodity(it, defaultSelected)
            }

        // When the list is empty, no grid adapter is set and the pay buttons send a null spec.
        if (products.isNotEmpty()) {
            val sn = requireArguments().getString("defaultSn", "")
            var success = false
            // A matching "defaultSn" overrides the config defaults. For example, with sn values A,
            // B, C and defaultSn B, only index 1 ends up selected.
            if (sn.isNotEmpty()) {
                val index = products.indexOfFirst { it.spec.sn == requireArguments().getString("defaultSn", "") }
                if (index != -1) {
                    products.forEach { it.isSelected = false }
                    products[index].isSelected = true
                    success = true
                }
            }
            // Without a defaultSn match, the config's `defaultSelected` flags are kept. Only when
            // none of them is set does the first item get selected.
            if (!success) {
                val existSelected = products.indexOfFirst { it.isSelected }
                if (existSelected == -1) {
                    // Default selected first item
                    products[0].isSelected = true
                }
            }

            // Each grid item is sized at 110 dp.
            val vipAdapter = VipCommodityAdapter(SizeUtils.dp2px(110f), products)
            this.vipAdapter = vipAdapter

            val recyclerView = findView<RecyclerView>(this, R.id.recyclerview)
            recyclerView.adapter = vipAdapter
            // The decoration's `spanCount` of 3 must match the grid's 3 columns below, or the
            // spacing will be wrong at the column edges.
            recyclerView.g(
                GridSpacingItemDecoration(
                    base = SizeUtils.dp2px(4f),
                    spanCount = 3,
                    includeEdge = false
                )
            )

            recyclerView.setLayoutManager(GridLayoutManager(recyclerView.context, 3))
        }

        // All four pay buttons are passed together so their appearance is set before their
        // listeners are attached.
        updatePaymentButtons(
            findView(this, R.id.wechatPay),
            findView(this, R.id.wechatPay2),
            findView(this, R.id.alipay),
            findView(this, R.id.alipay2)
        )

        findView<PayBtn>(this, R.id.wechatPay)?.setOnClickListener {
            it.isClickable = false
            // `findSelectedSpec` runs inside the coroutine, so it picks up whatever grid item is
            // selected at the moment of the tap.
            MainScope().launch { payVip(findSelectedSpec(), reason, PaymentMethod.WeChat) }
            it.postDelayed({ it.isClickable = true }, 500)
        }

        findView<PayBtn>(this, R.id.wechatPay2)?.setOnClickListener {
            it.isClickable = false
            // This button differs from the first WeChat button only by `isCardPoint = true`. The
            // Alipay pair below follows the same pattern.
            MainScope().launch { payVip(findSelectedSpec(), reason, PaymentMethod.WeChat, isCardPoint = true) }
            it.postDelayed({ it.isClickable = true }, 500)
        }

        findView<PayBtn>(this, R.id.alipay)?.setOnClickListener {
            it.isClickable = false
            MainScope().launch { payVip(findSelectedSpec(), reason, PaymentMethod.ALI) }
            it.postDelayed({ it.isClickable = true }, 500)
        }

        findView<PayBtn>(this, R.id.alipay2)?.setOnClickListener {
            it.isClickable = false
            MainScope().launch { payVip(findSelectedSpec(), reason, PaymentMethod.ALI, isCardPoint = true) }
            it.postDelayed({ it.isClickable = true }, 500)
        }

        // `realtimeEventAfterUserIdReady` is a suspend call, so it runs in a coroutine tied to
        // this view.
        launchOnView {
            Analytics.realtimeEventAfterUserIdReady("view_charge", RealtimeEventLambda(reason.name,1,2))
        }

        // The pager is asked to lay itself out again 100 ms after the view is created.
        runDelayed(100L) {
            findView<AutoFitViewMaxHeightPager>(this@VipModal, R.id.pager).requestLayout()
        }

        // The disclaimer line is shown only when the channel id equals this exact string; for
        // every other channel it is hidden.
        if(ChannelInfo.INSTANCE.id == "cn.jalvatra.android.oppo"){
            findView<TextView>(this, R.id.disclaimer).run {
                visibility = View.VISIBLE
                val name = "会员服务协议"
                // The agreement link is the host's `subtitle` value with "/term/payment_terms"
                // appended.
                val url = "${AppHost.hostInfo.subtitle}/term/payment_terms" // 服务协议地址
                // The agreement name is wrapped in an `r` tag whose `tap` attribute carries the
                // URL, and `setRichText` hands that tag back to the callback when tapped.
                val text = "开通会员代表接受<<<r tap=${url}>${name}</r>>>"
                findView<TextView>(this@VipModal, R.id.disclaimer).setRichText(text) { tapped ->
                    if (g_2.b) Log.d(tagOf(this@VipModal), "${this@VipModal}  click $tapped")
                    // The tap also opens the agreement in webModal, as the sheet's span handler does.
                    DisclaimerSpanClick(this@VipModal).invoke(name, tapped)
                }
            }
        }else{
            // Hiding the view with `GONE` keeps the disclaimer from taking any space in the
            // layout.
            findView<TextView>(this, R.id.disclaimer).run {
                visibility = View.GONE
            }
        }
    }

    // 顶部权益页数据
    private fun prepareDataForList(): List<ChargeVipStyleData> {
        // With the extra flag on, the header shows the preview privilege pages. Otherwise it shows
        // the full privilege list.
        return if (ConfigManager.isExtraFlagOne()) {
            VipPrivileges.previewPrivileges
        } else {
            VipPrivileges.privileges
        }
    }
}
