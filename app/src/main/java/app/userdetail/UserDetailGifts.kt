package app.userdetail

import android.content.Context
import android.util.Log
import app.gift.panel.GiftPanelFragment
import app.login.LoginManager
import app.navigation.ModalRouter
import app.payment.PayMgr
import app.permission.AppUiUtils
import app.result.Result
import cn.jalvatra.android.R
import location.showFailure

/**
 * The gift button of the user page ([UserDetailFragment]): the gift modal for the shown user, then
 * the chosen gift is sent through PayMgr (which charges, as it does everywhere). Closing the modal
 * without a gift sends nothing; the props refresh only after a paid send.
 */
suspend fun UserDetailFragment.sendGiftAction(context: Context) {
    val user = getUserInfo()
    val choice: GiftPanelFragment.GiftSendEvent = ModalRouter.getInstance().pushAsync("giftModal") {
        this["userInfo"] = user
        this["panel_type"] = "UserDetail"
        this["chat_id"] = 0L
    } ?: return
    val gift = choice.giftSpec ?: return
    val result = PayMgr.sendGift(
        context,
        ModalRouter.getInstance(),
        gift,
        user = user.userId,
        uid = 0L,
        chatId = 0L,
        counts = choice.count
    ) { }
    if (result is Result.Success) {
        AppUiUtils.showToast(context, getString(R.string.send_gift_success, gift.title))
        Log.i("Gift", "Send Gift ${gift.id} success!!")
        LoginManager.refreshProps()
    }
    if (result is Result.Error) {
        showFailure(result.error, false)
    }
}
