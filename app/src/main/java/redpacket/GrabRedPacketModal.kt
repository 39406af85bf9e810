/*
 * Shows a red packet from another user, lets the signed-in user open it, and then shows what they
 * received. onViewCreated fills in the sender's nickname, the message, the background and the
 * avatar from the arguments, then starts loadRecord. canOpen starts false and turns true only when
 * loadRecord finds the packet still open for this user, or after an open request fails. A
 * successful open reloads the detail, so the received-amount view replaces the closed packet.
 */
package redpacket

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.api.callApiV2
import app.dialog.LoadingDialog
import app.login.LoginManager
import app.navigation.ModalRouter
import app.party.PartyApi
import app.result.Result
import app.ui.base.BaseRouterDialog
import app.view2.ViewCache
import app.view2.ViewLookup
import cn.jalvatra.android.R
import cn.jalvatra.android.api.user.UserInfo
import cn.jalvatra.android.features.party.RedPacketInfo
import com.bumptech.glide.Glide
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import location.showFailure

class GrabRedPacketModal : BaseRouterDialog(), ViewLookup by ViewCache() {

    /** Looks a view of this modal up through its view cache. */
    private fun <T : View> findView(id: Int): T = findView(this, id)
    override val themeResId: Int = 2131951650
    override val layoutResId: Int = 2131558479
    /**
     * Both arguments must be present under these keys, or the first access in onViewCreated
     * throws.
     */
    private val redPacketInfo: RedPacketInfo by lazy {
        requireArguments().getParcelable("red_packet_info")!!
    }
    private val userInfo: UserInfo by lazy {
        requireArguments().getParcelable("user_info")!!
    }
    /**
     * Gates the open request: it is cleared before the call, so taps made while the request runs
     * are ignored.
     */
    private var canOpen = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The received-result group stays hidden until loadRecord finds this user's record.
        findView<Group>(2131362898)?.isGone = true
        findView<TextView>(2131362442).text = "来自 ${userInfo.nickname}的红包"
        findView<TextView>(2131362057).text = redPacketInfo.content
        Glide.with(this)
            .load(R.drawable.image_grab_red_packet_bg)
            .into(findView<ImageView>(2131363025))
        Glide.with(this)
            .load(userInfo.avatar ?: "")
            .circleCrop()
            .into(findView<ImageView>(2131362019))
        val closeBtn = findView<ImageView>(2131362175)
        closeBtn?.setOnClickListener {
            // Disabling the button for 500 ms keeps rapid taps from queueing several dismiss
            // calls.
            closeBtn.isClickable = false
            MainScope().launch {
                dismiss()
            }
            // Re-enable after a short delay to swallow repeated taps
            closeBtn.postDelayed({
                closeBtn.isClickable = true
            }, 500)
        }
        launch {
            loadRecord(redPacketInfo.redPacketId)
        }
        val openBtn = findView<ImageView>(2131363025)
        openBtn?.setOnClickListener {
            openBtn.isClickable = false
            launch {
                // The 500 ms click delay only throttles taps, while canOpen blocks further
                // requests for the whole call, however long it takes.
                if (!canOpen) return@launch
                canOpen = false
                LoadingDialog.show(ModalRouter.getInstance())
                val result = callApiV2(null) {
                    PartyApi.getApi().openRedPacket(it, redPacketInfo.redPacketId)
                }
                when (result) {
                    is Result.Success -> {
                        // canOpen stays false after success, and the reload takes the
                        // already-grabbed branch because the log now holds this user's record.
                        canOpen = false
                        LoadingDialog.dismiss(ModalRouter.getInstance())
                        loadRecord(redPacketInfo.redPacketId)
                    }

                    is Result.Error -> {
                        // canOpen is turned back on so the user can retry after the failure
                        // message.
                        canOpen = true
                        LoadingDialog.dismiss(ModalRouter.getInstance())
                        result.error.showFailure(false)
                    }
                }
            }
            openBtn.postDelayed({
                openBtn.isClickable = true
            }, 500)

        }
    }

    /**
     * Fetches the packet detail and picks one display: the user's own amount if they have a
     * record, a sold-out message if none remains, and otherwise it only enables opening.
     */
    private suspend fun loadRecord(recordId: Long) {
        val result = callApiV2(null) { key: String ->
            PartyApi.getApi().fetchRedPacketDetail(key, recordId)
        }
        when (result) {
            is Result.Success -> {
                with(result.value) {
                    val remainTotal = this.remainTotal
                    // The signed-in user's own record, if already grabbed
                    val record = logList?.firstOrNull {
                        it.userInfo.userId == LoginManager.getUserId()
                    }
                    if (record != null) {
                        findView<TextView>(2131362449)?.text = "${record.amount} 钻石"
                        findView<Group>(2131362898)?.isVisible = true
                        findView<TextView>(2131362442)?.setTextColor(
                            requireContext().resources.getColor(2131099683)
                        )
                        findView<TextView>(2131362057)?.setTextColor(
                            requireContext().resources.getColor(2131099683)
                        )
                        findView<ImageView>(2131363025)?.let {
                            Glide.with(this@GrabRedPacketModal)
                                .load(R.drawable.image_open_red_packet_bg)
                                .into(it)
                        }
                        // The claimed count is total minus remainTotal, so total 10 with
                        // remainTotal 3 shows 7/10, while balance and amount are printed as
                        // returned.
                        findView<TextView>(2131363026)?.text = "已领取${total - remainTotal}/${total},共${balance}/${amount}钻石"
                    } else if (remainTotal <= 0) {
                        // This branch is reached only when the user has no record and remainTotal
                        // is zero or below, so canOpen stays false and the button does nothing.
                        findView<TextView>(2131362057)?.text = "手慢了，红包已领完"
                    } else {
                        canOpen = true
                    }
                }
            }

            else -> {}
        }
        // The error is reported after the when block, so the failure message is the only visible
        // change when the fetch fails.
        if (result is Result.Error) {
            result.error.showFailure(false)
        }
    }

}
