package chat.session

import android.view.View
import cn.jalvatra.android.R

/**
 * The unlock frame around the coins button: a tap anywhere on it works like a tap on the button
 * (which resolves the chat's lock).
 */
internal class UnlockClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        view.findViewById<View>(R.id.chat_coins_btn)?.performClick()
    }
}
