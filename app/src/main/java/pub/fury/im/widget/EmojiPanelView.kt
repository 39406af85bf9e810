package pub.fury.im.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Emoji keyboard of the chat input: a grid of emoji and a delete key. A tapped emoji is handed to
 * onEmojiClick; the delete key runs clickAction (also set and read as onDeleteClick; the shared
 * click dispatcher app.auth.ActionClickListener runs it for a panel target).
 */
class EmojiPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    @JvmField
    var onEmojiClick: ((String) -> Unit)? = null

    /** What the delete key does. */
    @JvmField
    var clickAction: (() -> Unit)? = null

    var onDeleteClick: (() -> Unit)?
        get() = clickAction
        set(value) {
            clickAction = value
        }

    init {
        orientation = VERTICAL
        val grid = RecyclerView(context)
        grid.layoutManager = GridLayoutManager(context, COLUMNS)
        grid.adapter = EmojiAdapter().also { adapter ->
            adapter.onEmojiClick = { emoji -> onEmojiClick?.invoke(emoji) }
        }
        addView(grid, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        val delete = TextView(context)
        delete.text = "⌫"
        delete.gravity = Gravity.CENTER
        delete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
        delete.setOnClickListener { clickAction?.invoke() }
        addView(delete, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    class EmojiViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    class EmojiAdapter : RecyclerView.Adapter<EmojiViewHolder>() {

        @JvmField
        var onEmojiClick: ((String) -> Unit)? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmojiViewHolder {
            val textView = TextView(parent.context)
            textView.gravity = Gravity.CENTER
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26f)
            val size = (parent.resources.displayMetrics.density * 44).toInt()
            textView.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, size)
            val holder = EmojiViewHolder(textView)
            textView.setOnClickListener {
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onEmojiClick?.invoke(EMOJIS[position])
            }
            return holder
        }

        override fun onBindViewHolder(holder: EmojiViewHolder, position: Int) {
            holder.textView.text = EMOJIS[position]
        }

        override fun getItemCount(): Int = EMOJIS.size
    }

    companion object {
        /** The class-init marker the click dispatcher reads before it touches a panel. */
        const val DEFAULT_FLAG = 0

        private const val COLUMNS = 8

        /** The emoji offered: those of EmojiSet, in its order. */
        private val EMOJIS: List<String> = EmojiSet.EMOJIS.map { it.emoji }
    }
}
