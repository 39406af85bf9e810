package cn.jalvatra.android.widget.grid

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView

/**
 * One cell of an [ImageGrid]. The last cell shown can carry a "+N" badge over a dimmed picture,
 * saying how many pictures the grid leaves out ([setMoreNum]).
 */
class ImgGridItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var moreNum = 0

    private val shadePaint = Paint().apply { color = Color.parseColor("#66000000") }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, 24f, context.resources.displayMetrics
        )
    }

    init {
        scaleType = ScaleType.CENTER_CROP
    }

    /** Shows "+[num]" over the picture; 0 or less removes the badge. */
    fun setMoreNum(num: Int) {
        if (moreNum == num) return
        moreNum = num
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (moreNum > 0) {
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), shadePaint)
            val baseline = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2f
            canvas.drawText("+$moreNum", width / 2f, baseline, textPaint)
        }
    }
}
