/*
 * Builds the me tab. onViewCreated wires the refresh and the entries' click handlers, then
 * observes the activity's user view model and the app's layout and ad data, and finally asks the
 * view model to refresh. Each observed change rebinds its part: the menus, the floating ad or the
 * banner. Open members let a subclass swap the layout and the binders. Most lookups skip a view
 * the layout lacks, and the floating ad's animation handle is stopped whenever the ad changes or
 * the view is destroyed.
 */
package app.me

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.config.ConfigManager
import app.navigation.ModalRouter
import app.payment.ChargeEntry
import app.payment.PayMgr
import app.route.AppUIConfig
import app.ui.base.BaseWindowFragment
import cn.jalvatra.android.R
import cn.jalvatra.android.api.user.UserInfoRich
import cn.jalvatra.android.app.AdsItem
import cn.jalvatra.android.app.MenusItem
import cn.jalvatra.android.widget.DraggableImageView
import com.bumptech.glide.Glide
import com.daimajia.androidanimations.library.YoYo
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.launch

/**
 * The "me" tab: the user's summary, the menu entries and ads of the layout config, and the
 * VIP / coins / profit entries. A skin (ui.mine.MinePage) gives its own layout and overrides the
 * hooks.
 */
open class MePage : BaseWindowFragment() {

    /** The same UserViewModel as MainActivity.sessionViewModel (one per activity). */
    val viewModel: UserViewModel by activityViewModels()

    /**
     * A subclass overriding this must keep the ids looked up below, or those parts stay unbound.
     */
    open val contentLayoutRes: Int
        get() = R.layout.me_page

    /**
     * Replaced in bindFloatAd and cleared in onDestroyView, so at most one tada loop runs per
     * page.
     */
    private var fabAnimation: YoYo.YoYoString? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(contentLayoutRes, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.let { layout ->
            setupRefresher(layout)
            layout.setOnRefreshListener {
                // finishRefresh waits for refreshAsync, so the spinner stays until the data is
                // back, and the job is tied to the view's lifecycle.
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.refreshAsync()
                    layout.finishRefresh()
                }
            }
        }
        initVipViews()
        bindDiamondEntry()
        bindProfitEntry()
        bindEditProfile()

        // A null user info is ignored, so the last bound values stay on screen.
        viewModel.userInfo.observe(viewLifecycleOwner) { info ->
            if (info != null) bindUserInfo(info)
        }
        // VIP state is rebound from propsFlag on its own too, so the badge follows the flag even
        // when userInfo does not change.
        viewModel.propsFlag.observe(viewLifecycleOwner) { bindVipButton() }
        // A missing layout or me section gives an empty list, which clears the entries.
        AppUIConfig.layoutLiveData.observe(viewLifecycleOwner) { layout ->
            bindMenus(layout?.me?.menus ?: emptyList())
        }
        AppUIConfig.meAd.observe(viewLifecycleOwner) { bindFloatAd(it) }
        AppUIConfig.meAds.observe(viewLifecycleOwner) { bindBanner(it?.firstOrNull()) }
        viewModel.refresh()
    }

    override fun onDestroyView() {
        // Stops the ad animation before the view goes, so it does not keep running on a detached
        // image.
        fabAnimation?.stop()
        fabAnimation = null
        super.onDestroyView()
    }

    open fun getMenuItemLayoutId(): Int = R.layout.me_menu_item

    open fun getEntriesContainer(): ViewGroup = requireView().findViewById(R.id.entries)

    open fun setupRefresher(layout: SmartRefreshLayout) {
        layout.setEnableLoadMore(false)
    }

    /** The VIP entry runs the VIP charge, as the skin's entry does (the sheet needs an entry and a reason). */
    open fun initVipViews() {
        requireView().findViewById<View>(R.id.vip_entry)?.setOnClickListener {
            // Launched in the fragment's scope, not the view's, so the charge keeps going if the
            // view is destroyed meanwhile.
            lifecycleScope.launch { PayMgr.runSendMessage(requireContext(), ModalRouter.getInstance(), ChargeEntry.VIP) }
        }
        // Its "开通" button takes the tap itself (a Button is clickable): it opens the same VIP charge.
        requireView().findViewById<View>(R.id.set_free_vip)?.setOnClickListener { requireView().findViewById<View>(R.id.vip_entry)?.performClick() }
    }

    /** The coins entry runs the coins charge for the first product, as the skin's entry does. */
    open fun bindDiamondEntry() {
        requireView().findViewById<View>(R.id.diamond_entry)?.setOnClickListener {
            lifecycleScope.launch {
                // Falls back to 0 when there is no product or the first product has no amount.
                val amount = ConfigManager.getProducts().firstOrNull()?.amount?.toInt() ?: 0
                PayMgr.runBilling(requireContext(), ModalRouter.getInstance(), amount, ChargeEntry.RECHARGE)
            }
        }
    }

    open fun bindProfitEntry() {
        requireView().findViewById<View>(R.id.profit_entry)?.setOnClickListener {
            router.pushRoute("profit", null, null, null)
        }
    }

    open fun bindEditProfile() {
        requireView().findViewById<View>(R.id.edit_profile)?.setOnClickListener {
            router.pushRoute("profile", null, null, null)
        }
    }

    open fun bindUserInfo(info: UserInfoRich) {
        requireView().findViewById<ImageView>(R.id.avatar)?.let { avatar ->
            Glide.with(avatar).load(info.avatarUrl).into(avatar)
        }
        info.bindNameAndId()
        bindVipButton()
    }

    open fun UserInfoRich.bindNameAndId() {
        requireView().findViewById<TextView>(R.id.name)?.text = nickname
        requireView().findViewById<TextView>(R.id.id)?.text = getString(R.string.me_user_id, userId)
    }

    /** Shows the VIP mark and hides the free-trial button once the user is a VIP. */
    fun bindVipButton() {
        // A null flag counts as not VIP.
        val vip = viewModel.propsFlag.value == true
        requireView().findViewById<View>(R.id.vip_badge)?.visibility = if (vip) View.VISIBLE else View.GONE
        // For a VIP the button stays visible but disabled, so its click no longer forwards to the
        // VIP entry.
        requireView().findViewById<View>(R.id.set_free_vip)?.isEnabled = !vip
    }

    /** Puts a thin divider into the entries after the menu item at insertPos. */
    open fun addDivider(insertPos: Int, menus: MutableList<MenusItem>, layoutInflater: LayoutInflater) {
        // No divider after the last item: with 3 menus, indexes 0 and 1 get one, and index 2 (>=
        // 2) returns here.
        if (insertPos >= menus.size - 1) return
        val container = getEntriesContainer()
        container.addView(layoutInflater.inflate(R.layout.me_menu_divider, container, false))
    }

    private fun bindMenus(items: List<MenusItem>) {
        val container = getEntriesContainer()
        // Runs on every layout change, so old items and dividers are removed first.
        container.removeAllViews()
        val menus = items.toMutableList()
        val inflater = layoutInflater
        menus.forEachIndexed { index, menu ->
            val itemView = inflater.inflate(getMenuItemLayoutId(), container, false)
            itemView.findViewById<TextView>(R.id.title)?.text = menu.title
            itemView.findViewById<TextView>(R.id.more)?.let { more ->
                more.text = menu.moreText
                more.setTextColor(menu.parseMoreTextColor())
            }
            itemView.findViewById<ImageView>(R.id.icon)?.let { icon ->
                Glide.with(icon).load(menu.iconUrl).into(icon)
            }
            itemView.setOnClickListener(MenuClickListener(itemView, itemView, menu, this))
            container.addView(itemView)
            // Adding the divider right after its item keeps items and dividers alternating.
            addDivider(index, menus, inflater)
        }
    }

    private fun bindFloatAd(item: AdsItem?) {
        val image = requireView().findViewById<DraggableImageView>(R.id.image_tab) ?: return
        // The old animation is stopped before any early return, so a removed or blank ad never
        // keeps animating.
        fabAnimation?.stop()
        fabAnimation = null
        if (item == null || item.imageUrl.isBlank()) {
            image.visibility = View.GONE
            return
        }
        image.visibility = View.VISIBLE
        Glide.with(image).load(item.imageUrl).into(image)
        fabAnimation = AppUIConfig.startTada(image)
        image.setOnClickListener(AdsClickListener(image, image, this, item))
    }

    private fun bindBanner(item: AdsItem?) {
        val banner = requireView().findViewById<ImageView>(R.id.banner) ?: return
        if (item == null || item.imageUrl.isBlank()) {
            banner.visibility = View.GONE
            return
        }
        banner.visibility = View.VISIBLE
        Glide.with(banner).load(item.imageUrl).into(banner)
        banner.setOnClickListener {
            // Each tap launches invalidBanners in the view's scope, which cancels it when the view
            // is destroyed.
            viewLifecycleOwner.lifecycleScope.launch { invalidBanners(item) }
        }
    }
}
