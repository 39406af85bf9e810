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
 * onEmojiClick; the delete key runs onDeleteClick.
 */
class EmojiPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    @JvmField
    var onEmojiClick: ((String) -> Unit)? = null

    @JvmField
    var onDeleteClick: (() -> Unit)? = null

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
        delete.setOnClickListener { onDeleteClick?.invoke() }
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
        private const val COLUMNS = 8

        /** The emoji offered, as code points. */
        private val EMOJIS: List<String> = listOf(
            0x1F600, 0x1F601, 0x1F602, 0x1F603, 0x1F604, 0x1F605, 0x1F606, 0x1F609,
            0x1F60A, 0x1F60B, 0x1F60D, 0x1F618, 0x1F617, 0x1F61A, 0x1F642, 0x1F917,
            0x1F914, 0x1F610, 0x1F611, 0x1F636, 0x1F644, 0x1F60F, 0x1F623, 0x1F625,
            0x1F62E, 0x1F62F, 0x1F62A, 0x1F62B, 0x1F634, 0x1F60C, 0x1F61B, 0x1F61C,
            0x1F61D, 0x1F612, 0x1F613, 0x1F614, 0x1F615, 0x1F643, 0x1F632, 0x1F616,
            0x1F61E, 0x1F61F, 0x1F624, 0x1F622, 0x1F62D, 0x1F626, 0x1F627, 0x1F628,
            0x1F629, 0x1F62C, 0x1F630, 0x1F631, 0x1F633, 0x1F635, 0x1F621, 0x1F620,
            0x1F637, 0x1F44D, 0x1F44E, 0x1F44F, 0x1F64F, 0x1F4AA, 0x2764, 0x1F339,
        ).map { String(Character.toChars(it)) }
    }
}
