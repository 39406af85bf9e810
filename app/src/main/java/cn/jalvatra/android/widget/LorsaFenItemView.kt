package cn.jalvatra.android.widget

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import cn.jalvatra.android.api.user.UserInfo
import com.bumptech.glide.Glide

/**
 * One avatar bubble of the voice-match square (LorsaFenSquare). The square gives it a slot
 * ([rect]); the bubble takes the slot's size and shows the avatar of the last matched user.
 */
class LorsaFenItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** The slot in the square's coordinates; its size is this view's size. */
    val rect = RectF()

    /** True for the four smaller slots around the centre. */
    var isInner: Boolean = false

    private val avatar = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    init {
        addView(avatar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (rect.isEmpty) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val width = MeasureSpec.makeMeasureSpec(rect.width().toInt(), MeasureSpec.EXACTLY)
        val height = MeasureSpec.makeMeasureSpec(rect.height().toInt(), MeasureSpec.EXACTLY)
        super.onMeasure(width, height)
    }

    /** Shows [user]'s avatar, round, and makes the bubble visible. */
    fun showUser(user: UserInfo) {
        Glide.with(this).load(user.avatar).circleCrop().into(avatar)
        visibility = View.VISIBLE
    }
}
