/*
 * Fills in the MePage screen hooks for the "mine" tab: the layout and menu item resources, the VIP
 * and diamond purchase entries, the free-trial button, the refresh header and the user-info
 * counters and links. State is shared through the base `viewModel`, an activity-scoped
 * `VisitorViewModel` and the `LoginManager` singleton. Every clickable entry follows one pattern:
 * it disables itself, launches a coroutine in a fresh `MainScope`, and re-enables itself 500 ms
 * later through `postDelayed`. Several hooks are deliberately empty, so the base defaults for
 * those parts are replaced by nothing.
 */
package ui.mine

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import app.account.AccountApi
import app.api.callApiV2
import app.config.ConfigManager
import app.login.LoginManager
import app.me.MePage
import app.navigation.ModalRouter
import app.payment.ChargeEntry
import app.payment.PayMgr
import app.result.Result
import cn.jalvatra.android.R
import cn.jalvatra.android.api.user.UserInfoRich
import cn.jalvatra.android.app.MenusItem
import com.nex3z.flowlayout.FlowLayout
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import location.showFailure
import location.showToast
import pub.fury.blast.error.ApiFailure
import ui.toast
import visitor.VisitorViewModel

class MinePage : MePage() {
    companion object {
        /** The constant the shared observers (LiveDataCallbackObserver) read for this screen. */
        const val ZERO_CODE: Int = 0
    }

    /**
     * Scoped to the hosting activity, so the visitor counts observed below come from the same
     * instance that other fragments of that activity use.
     */
    private val visitorViewModel by activityViewModels<VisitorViewModel>()

    override val contentLayoutRes: Int
        get() = R.layout.mine_page
    override fun getWindowMode() = 1

    override fun getMenuItemLayoutId() = R.layout.kk_mine_menu_item

    /**
     * `requireView()` throws `IllegalStateException` if this is called before the view exists or
     * after it is destroyed, and the same applies to every hook here.
     */
    override fun getEntriesContainer(): ViewGroup = requireView().findViewById<FlowLayout>(R.id.entries)

    /**
     * Wires three things: the paid VIP entry, a `propsFlag` observer that shows exactly one of the
     * two trial buttons, and the free-trial claim on `set_free_props`.
     */
    override fun initVipViews() {
        requireView().findViewById<LinearLayout>(R.id.vip_entry)?.apply {
            setOnClickListener {
                // The 500 ms re-enable runs whether or not the coroutine has finished, so a
                // payment still in progress can be started again once the delay passes.
                isClickable = false
                // A new `MainScope` is created on each click and is not tied to the view
                // lifecycle. The coroutine runs on the main dispatcher.
                MainScope().launch {
                    val result = PayMgr.runSendMessage(context, ModalRouter.getInstance(), ChargeEntry.VIP)
                    // A success toast appears only when the result carries `true`. A
                    // `Success(false)` result produces no message at all.
                    if (result is Result.Success && result.data as Boolean) {
                        context.toast("恭喜成为VIP会员！")
                    }
                    if (result is Result.Error) {
                        showFailure(result.failure, true)
                    }
                }
                postDelayed({
                    isClickable = true
                }, 500)
            }
        }
        requireView().findViewById<Button>(R.id.set_free_vip).apply {
            text = if (LoginManager.isPropsEnabled()) "" else ""
        }
        // This is bound to `viewLifecycleOwner`. With the extra flag on and `propsFlag` false, the
        // props button shows and the VIP button hides. For example, flag on with `propsFlag` true,
        // or flag off, shows `set_free_vip` instead.
        viewModel.propsFlag.observe(viewLifecycleOwner) {
            if (ConfigManager.isExtraFlagOne() && !it) {
                requireView().findViewById<Button>(R.id.set_free_props)?.visibility = View.VISIBLE
                requireView().findViewById<Button>(R.id.set_free_vip)?.visibility = View.GONE
            } else {
                requireView().findViewById<Button>(R.id.set_free_props)?.visibility = View.GONE
                requireView().findViewById<Button>(R.id.set_free_vip)?.visibility = View.VISIBLE
            }
        }
        requireView().findViewById<Button>(R.id.set_free_props)?.apply {
            setOnClickListener {
                isClickable = false
                MainScope().launch {
                    val result = callApiV2 { AccountApi.CLIENT.setFreeVip(it) }
                    if (result is Result.Error) {
                        val failure = result.failure
                        // 60047: the trial VIP has already been claimed
                        if (failure is ApiFailure && failure.code == 60047) {
                            showToast("您已经领取过体验VIP，请勿重复领取", false)
                        } else {
                            showFailure(failure, false)
                        }
                    }
                    // `granted` is the same Result after the success toast has run, so an Error
                    // falls through `when` unchanged. That Error skips both the refresh and the
                    // rebind.
                    val granted = result.onDataAsync {
                        showToast("您已成功开通体验VIP", false)
                    }
                    val refreshed = when (granted) {
                        is Result.Error -> granted
                        is Result.Success -> viewModel.refreshAsync()
                        else -> throw RuntimeException("unknown Result type $granted")
                    }
                    // The VIP button is rebound only after the profile refresh succeeds, so a
                    // failed refresh leaves the old button state in place.
                    if (refreshed is Result.Success) {
                        bindVipButton()
                    }
                }
                postDelayed({
                    isClickable = true
                }, 500)
            }
        }
    }

    override fun bindDiamondEntry() {
        requireView().findViewById<LinearLayout>(R.id.diamond_entry)?.apply {
            setOnClickListener {
                isClickable = false
                MainScope().launch {
                    // The first configured product sets the amount. If the product list is empty,
                    // billing is still started, with an amount of 0.
                    val amount = ConfigManager.getProducts().firstOrNull()?.getAmount() ?: 0
                    val result = PayMgr.runBilling(context, ModalRouter.getInstance(), amount, ChargeEntry.RECHARGE)
                    if (result is Result.Success) {
                        context.toast("")
                    }
                    if (result is Result.Error) {
                        showFailure(result.failure, true)
                    }
                }
                postDelayed({
                    isClickable = true
                }, 500)
            }
        }
        // This is filled once when the hook runs from the current primary prop value. Nothing in
        // this method updates it after a recharge.
        requireView().findViewById<TextView>(R.id.diamond_total).apply {
            text = getString(
                R.string.diamond_entry_desc,
                LoginManager.instance.getPrimaryProp()
            )
        }
    }

    /**
     * Leaves the profit entry unbound.
     */
    override fun bindProfitEntry() {
        // 什么都不做
    }

    override fun setupRefresher(layout: SmartRefreshLayout) {
        val header = ClassicsHeader(layout.context).apply {
            // Colour int 0 is fully transparent.
            setAccentColor(0)
            setPrimaryColor(Color.parseColor(""))
            // Hides the "last updated" time line in the classic header.
            setEnableLastTime(false)
        }
        layout.setRefreshHeader(header)
    }

    override fun bindUserInfo(info: UserInfoRich) {
        // The base binding runs first, so the views set below override whatever it set on the same
        // ids.
        super.bindUserInfo(info)
        requireView().findViewById<View>(R.id.visitors_new).apply {
            findViewById<TextView>(R.id.title)?.text = ""
            setOnClickListener {
                isClickable = false
                MainScope().launch {
                    ModalRouter.getInstance().navigate("mineTia")
                }
                postDelayed({
                    isClickable = true
                }, 500)
            }
        }
        // The counter text follows `visitorNew` through a string template for as long as the view
        // lifecycle is active.
        visitorViewModel.visitorNew.observe(viewLifecycleOwner) {
            requireView().findViewById<View>(R.id.visitors_new).findViewById<TextView>(R.id.text)?.apply {
                text = "${it}"
            }
        }
        requireView().findViewById<View>(R.id.friend_count).apply {
            findViewById<TextView>(R.id.title)?.text = ""
            findViewById<TextView>(R.id.text)?.apply {
                // The `?:` covers the whole chain, so both a null `profileResp` and a null friend
                // number display 0.
                text =
                    "${LoginManager.instance.profileResp?.getFriendNum() ?: 0}"
            }
            setOnClickListener {
                isClickable = false
                MainScope().launch {
                    ModalRouter.getInstance().navigateTab("")
                }
                postDelayed({
                    isClickable = true
                }, 500)
            }
        }
        requireView().findViewById<View>(R.id.like_count).apply {
            findViewById<TextView>(R.id.title)?.text = ""
            findViewById<TextView>(R.id.text)?.apply {
                text =
                    "${LoginManager.instance.profileResp?.getLikeNum() ?: 0}"
            }
            setOnClickListener {
                isClickable = false
                MainScope().launch {
                    ModalRouter.getInstance().navigateTab("")
                }
                postDelayed({
                    isClickable = true
                }, 500)
            }
        }
        requireView().findViewById<ImageView>(R.id.avatarBadge).apply {
            // `GONE` rather than `INVISIBLE`, so a missing badge takes up no layout space.
            visibility = if (info.hasBadge()) View.VISIBLE else View.GONE
        }
        // The profile card opens the "profile" route, while the avatar below opens "myUserPage".
        requireView().findViewById<ConstraintLayout>(R.id.mine_user_view)?.apply {
            setOnClickListener {
                isClickable = false
                MainScope().launch {
                    ModalRouter.getInstance().navigate("profile")
                }
                postDelayed({
                    isClickable = true
                }, 500)
            }
        }
        requireView().findViewById<ImageView>(R.id.avatar)?.apply {
            setOnClickListener {
                isClickable = false
                MainScope().launch {
                    ModalRouter.getInstance().navigate("myUserPage")
                }
                postDelayed({
                    isClickable = true
                }, 500)
            }
        }
    }

    /**
     * The view with id `name` gets the user number formatted through `mine_name`, and the view
     * with id `id` gets the nickname.
     */
    override fun UserInfoRich.bindNameAndId() {
        requireView().findViewById<TextView>(R.id.name).text =
            getString(R.string.mine_name, getUserNo())

        requireView().findViewById<TextView>(R.id.id).run {
            // Inside `run`, `this` is the TextView, so the label `this@bindNameAndId` is needed to
            // reach the `UserInfoRich` receiver.
            text = this@bindNameAndId.getNickname()
        }
    }

    /**
     * A no-op, so no divider is inserted between menu items at any `insertPos`.
     */
    override fun addDivider(
        insertPos: Int,
        menus: MutableList<MenusItem>,
        layoutInflater: LayoutInflater
    ) {
        // 什么都不做
    }

    /**
     * A no-op, so the base edit-profile binding does not happen on this screen.
     */
    override fun bindEditProfile() {
        // 什么都不做
    }
}
