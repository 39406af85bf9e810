package chat.session

import cn.jalvatra.android.R
import location.AppUtilsKt

/**
 * Shown a moment after the chat became VIP-locked: the lock's own message, or the VIP hint when
 * the lock carries none.
 */
internal class ShowVipTip(private val page: ChatSessionPage) : () -> Unit {
    override fun invoke() {
        val context = page.context ?: return
        val msg = page.lockInfo?.msg
        AppUtilsKt.showToast(
            if (msg.isNullOrEmpty()) context.getString(R.string.chat_list_quick_charge_vip) else msg,
            false
        )
    }
}
