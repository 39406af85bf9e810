package pub.fury.scaffold.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A layout as tall as it is wide. After its own measuring it hands the width spec to
 * [measureItems], where a subclass sizes and places its children.
 */
abstract class SquareLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec stands for both sides, so the height always equals the width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
        measureItems(widthMeasureSpec)
    }

    /** Measures the children for a square of the given width spec. */
    abstract fun measureItems(widthMeasureSpec: Int)
}
