package app.broadcast

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.jalvatra.android.R
import com.bumptech.glide.Glide
import led.LedBroadcastItem

/**
 * Feeds the Local page's broadcast list (cn.jalvatra.android.widget.broadcast.ListView): steps
 * through the broadcasts [itemProvider] gives, one notice at a time, and shows the current one in
 * a view of the list.
 */
class ChatTopAdapter {

    /** Where the broadcasts come from (HostHelloSuspend). */
    var itemProvider: (() -> List<LedBroadcastItem>)? = null

    /** The same provider, as the list's loop reads it. */
    val itemsProvider: (() -> List<LedBroadcastItem>)?
        get() = itemProvider

    /** Told when a round through the broadcasts is over. */
    var onFinish: (() -> Unit)? = null

    /** Told the position of the broadcast and the route of the part tapped. */
    var onItemClick: ((Int, KeywordModel) -> Any?)? = null

    private var position = -1

    private var current: LedBroadcastItem? = null

    /**
     * Steps to the next broadcast and gives it as a notice whose lock time counts down; null once
     * all were shown (the next call starts a new round), after telling onFinish.
     */
    fun nextCounter(): BroadcastNotice? {
        val items = itemProvider?.invoke().orEmpty()
        position++
        if (position >= items.size) {
            position = -1
            current = null
            onFinish?.invoke()
            return null
        }
        val item = items[position]
        current = item
        return BroadcastNotice(item, item.lockTime)
    }

    /**
     * Shows the current broadcast in [view]: its text with the keyword spans in their colours (a
     * tap opens the span's route) and the header image (a tap opens its route). Without a current
     * broadcast the view is left as it is.
     */
    fun highlight(view: View?) {
        show(view, current ?: return, position)
    }

    /**
     * Shows in [view] the broadcast the next [nextCounter] gives (the list fills the page it is
     * about to scroll to); nothing once the round's last one was given.
     */
    fun highlightNext(view: View?) {
        val next = itemProvider?.invoke().orEmpty().getOrNull(position + 1) ?: return
        show(view, next, position + 1)
    }

    private fun show(view: View?, item: LedBroadcastItem, at: Int) {
        view ?: return
        view.findViewById<TextView?>(R.id.tv_broadcast_content)?.let { text ->
            val spannable = SpannableString(item.content)
            for (keyword in item.keywordList) {
                val start = keyword.startIndex.coerceIn(0, item.content.length)
                val end = keyword.endIndex.coerceIn(start, item.content.length)
                if (start == end) continue
                runCatching { Color.parseColor(keyword.color) }.getOrNull()?.let {
                    spannable.setSpan(ForegroundColorSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                spannable.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onItemClick?.invoke(at, KeywordModel(keyword.router))
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            text.text = spannable
            text.movementMethod = LinkMovementMethod.getInstance()
        }
        view.findViewById<ImageView?>(R.id.iv_broadcast_header)?.let { header ->
            Glide.with(header).load(item.headerImg).into(header)
            header.setOnClickListener {
                onItemClick?.invoke(at, KeywordModel(item.headerImgRouter))
            }
        }
    }
}
