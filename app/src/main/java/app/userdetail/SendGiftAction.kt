/*
 * Sends the gift stored in the page's modal result. For an anonymous result it reopens the gift
 * modal with the user, a UserDetail panel type and chat id 0, then sends whatever that modal
 * returns. Otherwise it pays through PayMgr for the user and count. On success it shows a toast,
 * records the gift on the page, logs the send and refreshes the login props.
 */
package app.userdetail

import android.content.Context
import android.util.Log
import app.login.LoginManager
import app.navigation.ModalRouter
import app.payment.PayMgr
import app.permission.AppUiUtils
import app.result.Result
import location.showFailure
import app.profile.ui.UserDetailFragment
import cn.jalvatra.android.R

suspend fun UserDetailFragment.sendGiftAction(context: Context) {
    // With no callback or no gift, the call ends and nothing is sent.
    val callback = actionCallback ?: return
    val anonymous = callback.anonymous
    val gift = callback.giftSpec ?: return
    val number = callback.count

    if (anonymous) {
        actionCallback = ModalRouter.getInstance().pushAsync("giftModal") {
            this["userInfo"] = userInfo
            this["panel_type"] = "UserDetail"
            this["chat_id"] = 0L
        }
        actionCallback?.let {
            sendGift(it.giftSpec, it.count)
        }
    } else {
        val result = PayMgr.sendGift(
            context,
            ModalRouter.getInstance(),
            gift,
            user = userInfo.userId,
            uid = 0L,
            chatId = 0L,
            counts = number
        ) { }
        if (result is Result.Success) {
            AppUiUtils.showToast(
                context,
                getString(R.string.send_gift_success, gift.title)
            )
            sendGift(gift, number)
            Log.i("Gift", "Send Gift ${gift.id} success!!")
            LoginManager.refreshProps()
        }
        if (result is Result.Error) {
            showFailure(result.error, false)
        }
    }
}
