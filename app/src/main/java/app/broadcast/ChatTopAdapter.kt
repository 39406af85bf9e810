package app.broadcast

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import cn.jalvatra.android.R
import led.LedBroadcastItem

/**
 * Feeds the home broadcast strip (cn.jalvatra.android.widget.broadcast.ListView): walks the
 * provider's LED broadcasts one by one, and shows the one at the cursor in a strip page with its
 * keywords in color. A round ends after the last item: the cursor goes back to the first and
 * [onFinish] runs (the page starts the next round).
 */
class ChatTopAdapter {

    /** The broadcasts to show, read afresh at every step. */
    var itemProvider: (() -> List<LedBroadcastItem>)? = null

    /** [itemProvider], under the name the strip's loop reads it by. */
    val itemsProvider: (() -> List<LedBroadcastItem>)?
        get() = itemProvider

    var onFinish: (() -> Unit)? = null

    /**
     * A tapped keyword, with the position of its broadcast: a (Int, KeywordModel) callback (the
     * page hands a compiled Function2 in).
     */
    var onItemClick: Function2<*, *, *>? = null

    private var cursor = 0

    private fun items(): List<LedBroadcastItem> = itemProvider?.invoke() ?: emptyList()

    /**
     * The countdown of the broadcast at the cursor, moving the cursor on; null once the round is
     * over (then the cursor is back at the first item and [onFinish] has run).
     */
    fun nextCounter(): BroadcastNotice? {
        val items = items()
        if (cursor >= items.size) {
            cursor = 0
            onFinish?.invoke()
            return null
        }
        val position = cursor++
        return BroadcastNotice(items[position], position)
    }

    /** Shows the broadcast at the cursor in [view] (a strip page), keywords in their colors. */
    fun highlight(view: View?) {
        val items = items()
        val position = cursor
        if (view == null || position >= items.size) return
        val item = items[position]
        val content = view.findViewById<TextView>(R.id.broadcastContent) ?: return
        val text = SpannableString(item.content)
        for (keyword in item.keywordList) {
            val start = keyword.startIndex.coerceIn(0, item.content.length)
            val end = keyword.endIndex.coerceIn(start, item.content.length)
            if (start == end) continue
            val model = KeywordModel(item.content.substring(start, end), keyword.router)
            text.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        @Suppress("UNCHECKED_CAST")
                        (onItemClick as? Function2<Int, KeywordModel, Any?>)?.invoke(position, model)
                    }
                },
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            runCatching { Color.parseColor(keyword.color) }.getOrNull()?.let { color ->
                text.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        content.text = text
        content.movementMethod = LinkMovementMethod.getInstance()
    }
}
