/*
 * Lets the user choose voice and video call prices from server-supplied lists and shows the
 * current ones. A card click fetches a price list, or reuses the cached one, and shows its titles
 * in a single-choice modal. The chosen title is mapped back to its value, which may need
 * confirming depending on the user's gender and the value's sign, and is then sent to the server.
 * Every save ends by refreshing the activity-scoped UserViewModel, whose userSetting observer
 * redraws both price labels, so the labels are never written from the save path itself.
 */
package app.setting

import cn.jalvatra.android.R
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import app.api.callApiV2
import app.dialog.ConfirmDialog
import app.login.LoginManager
import app.me.UserViewModel
import app.navigation.ModalRouter
import app.navigation.showForResult
import app.permission.AppUiUtils
import app.result.Result
import app.ui.base.BaseWindowFragment
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import kotlinx.coroutines.MainScope
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import scope.task.launchTask
import location.showFailure

class PriceSettingPage:BaseWindowFragment() {

    /**
     * Activity-scoped, so the refresh triggered here updates the same setting that other screens
     * of the activity observe.
     */
    private val viewModel: UserViewModel by activityViewModels()
    override val layoutId: Int get() = R.layout.setting_price_layout
    /**
     * Acts as a cache where an empty list means "not loaded", so an empty server reply is fetched
     * again on the next click.
     */
    private var manPrices = emptyList<PriceModel>()
    private var womanPrices = emptyList<PriceModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started in onCreate so the request is under way before onViewCreated attaches the
        // observer, which then receives the latest value.
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<MaterialToolbar>(R.id.veViewId).let {
            it.setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }
        }

        view.findViewById<MaterialCardView>(R.id.hapVideoCardViewId)?.apply {
            setOnClickListener {
                // Blocks repeated taps for 500 ms; postDelayed re-enables the card on that timer
                // even if loading or the picker is still in progress.
                isClickable=false
                viewLifecycleOwner.lifecycleScope.launch {
                    // Loaded with VideoPriceRequest and cached in womanPrices, matching the video
                    // card's label.
                    val prices = loadWomanPrices()
                    val titles = prices.map { it.title }.toTypedArray()
                    // The picker hands back the selected title, or null when nothing is chosen;
                    // null and empty results end the flow with no request.
                    ModalRouter.getInstance().showForResult("singlePicker", bundleOf("list" to titles)) { result ->
                        val title = result as String?
                        if (!title.isNullOrEmpty()) {
                            // Maps the title back to a value; if two entries share a title, the
                            // first one found wins.
                            prices.find { it.title == title }?.let { price ->
                                val value = price.value
                                launchTask {
                                    if (confirmChargePrice(value)) {
                                        // Sends SetVideoPriceRequest, so this video card reads and
                                        // writes the video price.
                                        saveManChargePrice(value)
                                    }
                                }
                            }
                        }
                    }
                }
                postDelayed({
                    isClickable=true
                },500)
            }
        }

        view.findViewById<MaterialCardView>(R.id.hapVoiceCardViewId)?.apply {
            setOnClickListener {
                isClickable=false
                viewLifecycleOwner.lifecycleScope.launch {
                    // Loaded with VoicePriceRequest and cached in manPrices, matching the voice
                    // card.
                    val prices = loadManPrices()
                    val titles = prices.map { it.title }.toTypedArray()
                    ModalRouter.getInstance().showForResult("singlePicker", bundleOf("list" to titles)) { result ->
                        val title = result as String?
                        if (!title.isNullOrEmpty()) {
                            prices.find { it.title == title }?.let { price ->
                                val value = price.value
                                launchTask {
                                    if (confirmChargePrice(value)) {
                                        // Sends SetVoicePriceRequest for the voice price.
                                        saveWomanChargePrice(value)
                                    }
                                }
                            }
                        }
                    }
                }
                postDelayed({
                    isClickable=true
                },500)
            }
        }


        // A null setting renders as 0, shown as free. For example, 0 shows the free text, -1 or
        // lower shows the not-allowed text, and 30 shows "30" with the per-minute unit suffix.
        viewModel.userSetting.observe(viewLifecycleOwner) { setting ->
            val voicePrice = setting?.voicePrice ?: 0
            view.findViewById<TextView>(R.id.hapVoiceTextViewId).text= when {
                voicePrice == 0 -> {
                    getString(R.string.wallet_free)
                }
                voicePrice <= -1 -> {
                    getString(R.string.wallet_not_allowed)
                }
                else -> {
                    "${voicePrice}钻石/分钟"
                }
            }

            val videoPrice = setting?.videoPrice ?: 0
            view.findViewById<TextView>(R.id.hapVideoTextViewId).text=when {
                videoPrice == 0 -> {
                    getString(R.string.wallet_free)
                }
                videoPrice <= -1 -> {
                    getString(R.string.wallet_not_allowed)
                }
                else -> {
                    "${videoPrice}钻石/分钟"
                }
            }
        }

    }

    /**
     * Male with a positive value, or female with zero or below, must pass a dialog; every other
     * case saves at once. For example, female with 0 shows the dialog, and female with 20 returns
     * true.
     */
    suspend fun confirmChargePrice(value:Int):Boolean{
        return  if(LoginManager.isMale and (value>0)){
            confirmManChargePriceAlert()
        } else if(LoginManager.isFemale and (value<=0)){
            confirmWomanFreePriceAlert()
        }else true
    }

    /**
     * Reports failure or success, then refreshes either way, so the label follows the server's
     * state.
     */
    suspend fun saveManChargePrice(value:Int){
        callApiV2(null){
            SetVideoPriceRequest(value)(it)
        }.also {
            if(it is Result.Error){
                showFailure(it.error, false)
            }
            if(it is Result.Success){
                AppUiUtils.showToastFromResource(requireContext(),R.string.common_op_success)
            }
        }
        viewModel.refresh()
    }

    suspend fun saveWomanChargePrice(value:Int){
        callApiV2(null){
            SetVoicePriceRequest(value)(it)
        }.also {
            if(it is Result.Error){
                showFailure(it.error, false)
            }
            if(it is Result.Success){
               AppUiUtils.showToastFromResource(requireContext(),R.string.common_op_success)
            }
        }
        viewModel.refresh()
    }

    private suspend fun loadWomanPrices():List<PriceModel>{
        if(womanPrices.isNotEmpty()) return womanPrices
        // A failed call gives null data and so an empty list; that list is stored, so the next
        // click tries again.
        return callApiV2(null){ VideoPriceRequest()(it) }.dataOrNull?.prices.orEmpty().also { womanPrices= it }
    }
    private suspend fun loadManPrices():List<PriceModel>{
        if(manPrices.isNotEmpty()) return manPrices
        return callApiV2(null){ VoicePriceRequest()(it) }.dataOrNull?.prices.orEmpty().also { manPrices= it }
    }

    /**
     * 男用户设置收费价格时的确认框
     */
    private suspend fun confirmManChargePriceAlert():Boolean{
        // Only a confirm button is shown, and a null result such as a dismissal counts as false,
        // which cancels the save.
        return  ConfirmDialog.Factory.showAndAwait(
            title = getString(R.string.callback_manual_hint_title),
            textMessage = getString(R.string.callback_manual_hint_content),
            cancelable = true,
            showCancelButton = false,
            showConfirmButton = true,
            confirmText = getString(R.string.got_it),
            linkText = getString(R.string.callback_manual_hint_link)
        )?:false
    }

    /**
     * 女用户设置免费价格时的确认框
     */
    private suspend fun confirmWomanFreePriceAlert():Boolean{
        // Same dialog as the male case, except for the message about setting a free price.
        return  ConfirmDialog.Factory.showAndAwait(
            title = getString(R.string.callback_manual_hint_title),
            textMessage = getString(R.string.free_callback_manual_hint_content),
            cancelable = true,
            showCancelButton = false,
            showConfirmButton = true,
            confirmText = getString(R.string.got_it),
            linkText = getString(R.string.callback_manual_hint_link)
        )?:false
    }



    companion object {
        /** The page's default flags (none set); compiled callers read it as the class is first used. */
        const val ZERO = 0
    }
}
