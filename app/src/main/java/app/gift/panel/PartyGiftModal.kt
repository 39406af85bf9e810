/*
 * Shows a bottom sheet where the user sends gifts to a chosen member of a party room. When the
 * sheet is created, the view model starts loading package gifts. Once the view exists, the
 * GiftPanel is bound to the party id, and its send callbacks pass the gift spec to publishResult.
 * The observed package gifts are converted and pushed into the panel. The receiver starts as the
 * user passed in the arguments and can be replaced through the partyUserSelect route, with
 * showUserInfo keeping the panel's target id and the header in step.
 */
package app.gift.panel

import cn.jalvatra.android.pay.gifts.GiftPanel
import androidx.fragment.app.DialogFragment
import analytics.TrackType
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.ui.base.BaseRouterBottomSheet
import cn.jalvatra.android.R
import cn.jalvatra.android.api.user.UserInfo
import com.bumptech.glide.Glide
import kotlinx.coroutines.MainScope
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.navigation.ModalRouter

class PartyGiftModal : BaseRouterBottomSheet() {
    companion object {
        /** The constant the shared observers (LiveDataCallbackObserver) read for this screen. */
        const val UNUSED_FLAG: Int = 0
    }

    override val layoutResId: Int = R.layout.modal_party_gift

    /**
     * May be null when the caller passes no user; the sheet then opens with the select-receiver
     * prompt.
     */
    private val userInfo: UserInfo? by lazy {
        requireArguments().getParcelable("userInfo")
    }

    /**
     * Bundle.getLong gives 0 when the key is missing, so the panel's roomId becomes 0.
     */
    private val partyId: Long by lazy {
        requireArguments().getLong("partyId")
    }
    private val viewModel: PackageGiftViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.GiftModalStyle)
        // Called before onViewCreated attaches the observer.
        viewModel.initGifts()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val giftPanel: GiftPanel = requireView().findViewById(R.id.gift_panel)
        showUserInfo(userInfo)
        giftPanel.apply {
            targetSessionId = 0
            roomId = partyId
            currentUser = TrackType.Session
            callerContext = ModalRouter.getInstance()
            // Both callbacks ignore the context and third argument and report only the spec.
            giftSentCallback = { context, spec, _ ->
                publishResult(spec)
            }
            giftSentNotifier = { context, spec, _ ->
                publishResult(spec)
            }
        }
        viewModel.packageGifts.observe(viewLifecycleOwner) {
            // A null list stays null for setPackageGift; entries whose spec cannot be found are
            // dropped, so three entries with one unresolved give two items.
            val data = it?.mapNotNull {
                val spec = it.findGiftSpec()
                if (spec != null) {
                    GiftSpecInfo(
                        it.num,
                        spec,
                        false
                    )
                } else null
            }
            requireView().findViewById<GiftPanel>(R.id.gift_panel).setPackageGift(data)

        }
        view.findViewById<LinearLayout>(R.id.btn_select_user)?.apply {
            setOnClickListener {
                // Block repeated taps until the delayed re-enable below runs
                isClickable = false
                viewLifecycleOwner.lifecycleScope.launch {
                    // Suspends until the route returns; a null result, such as a cancelled pick,
                    // keeps the current receiver rather than clearing it.
                    val user = ModalRouter.getInstance().pushAsync(
                        "partyUserSelect",
                        argsBuilder = {
                            put("partyId", partyId)
                        }
                    ) as UserInfo?
                    if (user != null) {
                        showUserInfo(user)
                    }
                }
                // Runs after 500 ms whether or not the route has returned.
                postDelayed({
                    isClickable = true
                }, 500)
            }
        }

    }

    private fun showUserInfo(user: UserInfo?) {
        if (user == null) {
            // -1 marks that no receiver is chosen.
            view?.findViewById<GiftPanel>(R.id.gift_panel)?.targetUserId = -1L
            view?.findViewById<TextView>(R.id.tv_nickname)?.text = getString(R.string.gift_select_receiver)
            view?.findViewById<ImageView>(R.id.img_avatar)?.visibility = View.GONE
            return
        }
        view?.findViewById<GiftPanel>(R.id.gift_panel)?.targetUserId = user.id
        view?.findViewById<TextView>(R.id.tv_nickname)?.text = user.nickname
        view?.findViewById<ImageView>(R.id.img_avatar)?.isVisible = true
        Glide.with(requireView().findViewById<ImageView>(R.id.img_avatar))
            .load(user.avatar)
            .circleCrop()
            .into(requireView().findViewById<ImageView>(R.id.img_avatar))
    }
}
