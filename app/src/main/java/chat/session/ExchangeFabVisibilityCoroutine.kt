/*
 * Decides, after a 2 second delay, whether to fade in the exchange request button. The button
 * appears only when no exchange or exchange-guide message exists for this chat and the current
 * user, the config flag is off, the chat partner is not VIP, and the logged-in gender equals 2.
 */
package chat.session


import cn.jalvatra.android.R
import app.config.ConfigManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import app.login.LoginManager
import app.chat2.FindMessagesByTypeAction
import app.ui4.ViewAnimationsKt.fadeInView
import android.widget.Button
import kotlinx.coroutines.delay
import pb.chat.ChatMessageType

class ExchangeFabVisibilityCoroutine(
    private val page: ChatSessionPage
) {
    suspend fun invoke() {
        delay(2000)
        val chatTimeStamp: Long = page.getTimestamp()
        val dest_msg_types_g = arrayOf(ChatMessageType.CMT_ExchangeWexin, ChatMessageType.CMT_ExchangeWexinGuide)
        // Throws if no user id is available.
        val user_id_g: Long = LoginManager.getUserId()!!
        val action_g = FindMessagesByTypeAction( chatTimeStamp, user_id_g, null, true, dest_msg_types_g )
        val ret_pars_g = coroutineScope(action_g as suspend CoroutineScope.() -> List<*>)
        // Any earlier exchange message ends the check here.
        if (ret_pars_g.isNotEmpty()) return

        if(ConfigManager.isExtraFlagOne || page.requireChat().user.isVip) return

        val gender_g = LoginManager.getGender()
        if (gender_g == 2) {
            val button_g = page.view?.findViewById<Button>(R.id.button_request_wx)
            if (button_g != null) {
                fadeInView(300, button_g )
            }
        }
    }
}
