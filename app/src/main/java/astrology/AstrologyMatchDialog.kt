package astrology

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.base.BaseRouterDialog
import cn.jalvatra.android.R
import pb.chat.ChatMessage

/**
 * The modal of route "astrologyMatch", opened from a user card's astrology tip in a chat: it shows the
 * peer's sign from the card in [ChatMessage] "message" (when the opener passes one); a tap closes it.
 */
class AstrologyMatchDialog : BaseRouterDialog() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val astrology = arguments?.getByteArray("message")
            ?.let { ChatMessage.parseFrom(it).content.infoCard.astrology }.orEmpty()
        val padding = (24 * inflater.context.resources.displayMetrics.density).toInt()
        return TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            text = getString(R.string.user_card_astrology) + astrology
            setOnClickListener { dismissWithResult(null) }
        }
    }
}
