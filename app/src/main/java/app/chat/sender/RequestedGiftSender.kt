package app.chat.sender

import app.config.ConfigManager
import app.login.LoginManager
import app.navigation.ModalRouter
import app.payment.PayMgr
import app.permission.AppUiUtils
import app.result.Result
import chat.session.title
import cn.jalvatra.android.R
import location.AppUtilsKt.showFailure
import pb.chat.ChatCT_RequestGift

/**
 * The "同意" of a gift request row: the requested gift ([request]'s gift and count) goes to the
 * chat's user, who asked for it (only the peer's requests offer the button), in this list's chat.
 * It is sent as the chat's gift panel sends one (PayMgr.sendGift: short of coins, the server's
 * refusal opens the coins sheet and nothing is sent); a sent gift is told and the coins reloaded,
 * as a replayed gift is. A gift the shop doesn't list sends nothing.
 */
internal suspend fun MessageListFragment.sendRequestedGift(request: ChatCT_RequestGift) {
    val context = context ?: return
    val gift = ConfigManager.findGiftById(request.giftId) ?: return
    val result = PayMgr.sendGift(
        context,
        ModalRouter.getInstance(),
        gift,
        chat.user.userId,
        chat.chatId,
        null,
        request.giftNum.toInt(),
        { }
    )
    if (result is Result.Success) {
        AppUiUtils.showToast(context, getString(R.string.send_gift_success, gift.title))
        LoginManager.refreshProps()
    }
    if (result is Result.Error) {
        showFailure(result.error, false)
    }
}
