/*
 * Shows a bottom sheet with a gift panel for sending gifts to the user and chat named in its
 * arguments. On creation it requests the package gift list and stores only a successful result in
 * the view model's packageGifts. Once the view exists, it tints two panel buttons, sets up the
 * panel's target and callbacks, and observes packageGifts. Each list update is mapped to
 * GiftSpecInfo entries and handed to the panel.
 */
package app.gift.panel

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import analytics.TrackType
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.api.callApiV2
import app.navigation.ModalRouter
import app.permission.AppUiUtils
import app.result.Result
import app.ui.base.BaseRouterBottomSheet
import cn.jalvatra.android.R
import cn.jalvatra.android.api.user.UserInfo
import cn.jalvatra.android.config.GiftSpec
import cn.jalvatra.android.pay.gifts.GiftPanel
import cn.jalvatra.android.pay.gifts.PackageGift
import kotlinx.coroutines.launch

class GiftPanelFragment : BaseRouterBottomSheet() {
    private val viewModel by viewModels<PackageGiftViewModel>()
    override val layoutRes: Int = R.layout.fragment_gift_panel
    private val userInfoProvider = lazy { requireArguments().getParcelable<UserInfo>("userInfo") }
    /**
     * A missing argument becomes "", and valueOf("") throws, so an absent or unknown name falls
     * back to UserDetail.
     */
    private val panelTypeProvider = lazy {
        val type = requireArguments().getString("panel_type") ?: ""
        try {
            TrackType.valueOf(type)
        } catch (e: IllegalArgumentException) {
            TrackType.UserDetail
        }
    }
    /**
     * Bundle.getLong returns 0 when "chat_id" is absent.
     */
    private val chatIdProvider = lazy { requireArguments().getLong("chat_id") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.GiftPanelDialogTheme)
        // Loads the gifts kept in the user's package
        val model = viewModel
        // The request runs in viewModelScope, so it outlives the view, and the result reaches the
        // panel through the observer set in onViewCreated.
        model.viewModelScope.launch {
            val result = callApiV2(null) { session: String -> GiftApi.get().getGiftList(session) }
            if (result is Result.Success) {
                model.packageGifts.value = result.value.list
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<GiftPanel?>(R.id.gift_panel)?.apply {
            findViewById<View>(R.id.gift_panel_recharge_btn)?.setBackgroundColorFromAttr(
                view.context,
                R.attr.colorSurfaceVariant
            )
            findViewById<View>(R.id.gift_panel_recharge_forwarding)?.setBackgroundColorFromAttr(
                view.context, R.attr.colorSurfaceVariant
            )
        }
        requireView().findViewById<GiftPanel>(R.id.gift_panel).apply {
            // Throws NullPointerException if the "userInfo" argument is missing.
            targetUserId = userInfoProvider.value!!.id
            targetSessionId = chatIdProvider.value
            this.currentUser = panelTypeProvider.value
            callerContext = ModalRouter.getInstance()
            // The two callbacks differ only in the noBadge flag they publish, false here and true
            // in giftSentNotifier.
            giftSentCallback = { context, giftSpec, id ->
                publishResult(GiftSendEvent(id, giftSpec, false))
                AppUiUtils.showToast(
                    context, context.getString(R.string.send_gift_success, giftSpec.name)
                )
            }
            giftSentNotifier = { context, giftSpec, id ->
                publishResult(GiftSendEvent(id, giftSpec, true))
                AppUiUtils.showToast(
                    context, context.getString(R.string.send_gift_success, giftSpec.name)
                )
            }
        }
        // LiveData hands the latest value to a new observer, so a list loaded before the view
        // existed is still bound, and updates stop when the view lifecycle ends.
        viewModel.packageGifts.observe(viewLifecycleOwner, ::bindGiftList)
    }

    private fun bindGiftList(gifts: List<PackageGift>?) {
        // A null list is passed on as null, and any gift whose spec cannot be found is dropped.
        requireView().findViewById<GiftPanel>(R.id.gift_panel).setPackageGift(gifts?.mapNotNull {
            it.findGiftSpec()?.let { spec -> GiftSpecInfo(it.num, spec, false) }
        })
    }


    /**
     * count receives the callback's third argument, id.
     */
    class GiftSendEvent(val count: Int, val giftSpec: GiftSpec, val noBadge: Boolean)
    companion object {
        const val NO_REQUEST_CODE = 0
    }
}

// Resolves a color attribute of the theme and uses it as background color
private fun View.setBackgroundColorFromAttr(context: Context, attr: Int) {
    val value = TypedValue()
    context.theme.resolveAttribute(attr, value, true)
    // A positive resourceId means the attribute points to a color resource, which is then
    // resolved; otherwise data already holds the color value.
    val color = if (value.resourceId > 0) {
        ContextCompat.getColor(context, value.resourceId)
    } else {
        value.data
    }
    setBackgroundColor(color)
}
