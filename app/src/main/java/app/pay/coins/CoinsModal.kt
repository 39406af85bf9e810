/*
 * Shows a bottom-sheet dialog where the user picks a coin package from a three-column grid and
 * pays through one of four payment buttons. When the view is created it wires the close and pay
 * buttons, logs a view event, fills the nickname and description, and builds the grid from
 * configured products. The grid adapter is the shared state: each pay click reads the selected
 * spec from it when the click happens and publishes a ChargeCoinsResult. Subclasses can change
 * behaviour only through the open hooks, because the lifecycle overrides are final.
 */
package app.pay.coins

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.Analytics
import app.config.ConfigManager
import kotlinx.coroutines.launch
import scope.task.CoroutineScopes
import app.list.GridSpacingItemDecoration
import app.login.LoginManager
import app.payment.ChargeEntry
import app.payment.ChargeReason
import app.payment.PageReasonEvent
import app.payment.RealtimeEventLambda
import app.payment.PaymentChannelsKt.findAlipay
import app.payment.PaymentChannelsKt.findAlipayH5
import app.payment.PaymentChannelsKt.findWxPay
import app.payment.PaymentChannelsKt.findWxPayH5
import app.payment.PaymentChannelsKt.updatePaymentButtons
import app.ui.base.BaseRouterBottomSheet
import app.view2.ViewCache
import app.view2.ViewLookup
import cn.jalvatra.android.MainActivity
import cn.jalvatra.android.R
import cn.jalvatra.android.config.CoinSpec
import cn.jalvatra.android.pay.ChargeCoinsResult
import cn.jalvatra.android.widget.PayBtn
import com.blankj.utilcode.util.SizeUtils
import kotlinx.coroutines.MainScope

open class CoinsModal : BaseRouterBottomSheet(), ViewLookup {
    override val layoutId = R.layout.layout_coins_modal
    /**
     * First read in onViewCreated; it throws if there are no arguments, the "reason" key is
     * missing, or the name is not a ChargeReason constant.
     */
    private val reasonLazy = lazy {
        ChargeReason.valueOf(requireArguments().getString("reason")!!) // reason is required
    }
    private val viewFinder = ViewCache()
    private var adapter: DiamondsSquareAdapter? = null

    private val styleLazy = lazy {
        ChargeEntry.valueOf(requireArguments().getString("style")!!)
    }

    /**
     * Null while the grid has no adapter (no products) or no item is selected. If several items
     * are selected, the first one wins.
     */
    open val selectedSpec: CoinSpec?
        get() = adapter?.items?.firstOrNull { it.selected }?.spec

    override fun layoutResId(): Int {
        return layoutId
    }

    /**
     * Empty hook that subclasses override to fill the description text.
     */
    open fun bindDescriptionView(view: TextView) {
    }

    open fun initPayButtons() {

        updatePaymentButtons(
            findView<PayBtn>(this, R.id.pb_mAliPay_diamonds_modal),
            findView<PayBtn>(this, R.id.pb_mWeChat_diamonds_modal),
            findView<PayBtn>(this, R.id.aliPayWapFindBtn),
            findView<PayBtn>(this, R.id.wxPayWapFindBtn)
        )

        findView<PayBtn>(this, R.id.pb_mWeChat_diamonds_modal).setText(getString(R.string.wechatpay_recharge))
        findView<PayBtn>(this, R.id.pb_mAliPay_diamonds_modal).setText(getString(R.string.wechatpay_recharge))
        findView<PayBtn>(this, R.id.aliPayWapFindBtn).setText(getString(R.string.alipay_recharge))
        findView<PayBtn>(this, R.id.wxPayWapFindBtn).setText(getString(R.string.alipay_recharge))

        // Each button follows the same pattern. It disables itself for 500 ms to absorb repeat
        // taps. It looks up its payment channel only when clicked and publishes a result only if a
        // spec is selected. checkNotNull throws inside the coroutine if no channel is found.
        findView<PayBtn>(this, R.id.pb_mWeChat_diamonds_modal)?.setOnClickListener { v ->
            (v as PayBtn).isClickable = false
            MainScope().launch(block = {
                val entry = selectedSpec
                if (entry != null) {
                    publishResult(ChargeCoinsResult(entry, checkNotNull(findWxPayH5())))
                }
            })
            v.postDelayed({ v.isClickable = true }, 500)
        }

        findView<PayBtn>(this, R.id.pb_mAliPay_diamonds_modal)?.setOnClickListener { v ->
            (v as PayBtn).isClickable = false
            MainScope().launch(block = {
                val entry = selectedSpec
                if (entry != null) {
                    publishResult(ChargeCoinsResult(entry, checkNotNull(findWxPay())))
                }
            })
            v.postDelayed({ v.isClickable = true }, 500)
        }

        findView<PayBtn>(this, R.id.aliPayWapFindBtn)?.setOnClickListener { v ->
            (v as PayBtn).isClickable = false
            MainScope().launch(block = {
                val entry = selectedSpec
                if (entry != null) {
                    publishResult(ChargeCoinsResult(entry, checkNotNull(findAlipayH5())))
                }
            })
            v.postDelayed({ v.isClickable = true }, 500)
        }

        findView<PayBtn>(this, R.id.wxPayWapFindBtn)?.setOnClickListener { v ->
            (v as PayBtn).isClickable = false
            MainScope().launch(block = {
                val entry = selectedSpec
                if (entry != null) {
                    publishResult(ChargeCoinsResult(entry, checkNotNull(findAlipay())))
                }
            })
            v.postDelayed({ v.isClickable = true }, 500)
        }
    }

    open fun initCoinGrid() {
        val specs = buildCoinItems()
        // With no products the adapter stays null, so selectedSpec is null and every pay click
        // does nothing.
        if (specs.isEmpty()) {
            return
        }
        val newAdapter = DiamondsSquareAdapter(specs)
        adapter = newAdapter
        val view = findView<RecyclerView>(this, R.id.diamonds_recycle)

        view.adapter = newAdapter
        // Adds 8 dp spacing for the 3-column layout set below.
        view.addItemDecoration(GridSpacingItemDecoration(SizeUtils.dp2px(8f), 3, false))
        view.getContext()
        view.layoutManager = GridLayoutManager(view.context, 3)
    }

    final override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // A style of 0 is DialogFragment's normal style; the theme gives the bottom-sheet look.
        setStyle(0, R.style.AppBottomSheetDialogTheme)
    }

    final override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val mainActivity = activity as? MainActivity
        mainActivity?.dismissAllNotices()

        // The close button is debounced the same way as the pay buttons and runs clearHistory on
        // the main scope.
        val iv_close = findView<ImageView>(this, R.id.iv_close)
        iv_close?.setOnClickListener { v ->
            v.isClickable = false
            MainScope().launch(block = {
                clearHistory()
            })
            v.postDelayed({ v.isClickable = true }, 500)
        }
        // The pay buttons can be wired before the grid exists, because clicks resolve selectedSpec
        // later.
        initPayButtons()
        // This event is sent at once. The realtime event below is launched separately through
        // CoroutineScopes with the same reason name.
        Analytics.sendEvent("view_charge", PageReasonEvent(reasonLazy.value.name, 1, 1))

        val tv_nickname = findView<TextView>(this, R.id.tv_nickname)
        tv_nickname.text = getString(R.string.label_charge_nickname, LoginManager.primaryProp)

        val descTextView = findView<TextView>(this, R.id.descTextView)
        bindDescriptionView(descTextView)
        initCoinGrid()

        CoroutineScopes.launch(this, 0L, {
            Analytics.realtimeEventAfterUserIdReady("view_charge", RealtimeEventLambda(reasonLazy.value.name, 1, 1))
        })
    }


    /**
     * All view lookups in this class go through the one ViewCache instance.
     */
    final override fun <T : View> findView(owner: ViewLookup, i: Int): T {
        return viewFinder.findView(owner, i)
    }

    companion object {
        const val NO_FLAGS = 0

        @JvmStatic
        fun buildCoinItems(): List<CoinsCommodity> {
            // Each product starts selected only if it reports itself as selected by default.
            val wrappers = ConfigManager.getProducts().map {
                CoinsCommodity(it, it.isSelectedByDefault())
            }
            if (wrappers.isEmpty()) {
                return emptyList()
            }

            // This keeps at least one item selected in a non-empty list. For example, with
            // products [A, B, C] and no default, A becomes selected. With [A, B] where B is the
            // default, B stays the only selected item.
            val checkedIdx = wrappers.indexOfFirst { it.selected }
            if (checkedIdx == -1) {
                // nothing preselected: select the first item
                wrappers[0].selected = true
            }

            return wrappers
        }
    }
}
