package pub.fury.im.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * Frame that observes the touches passing to its children: each touch that starts inside it
 * runs the touch action (a message list uses it to close the input panels). The touch itself
 * still goes on to the children.
 */
class TouchObFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private var touchAction: (() -> Any?)? = null

    fun setTouchAction(action: (() -> Any?)?) {
        touchAction = action
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            touchAction?.invoke()
        }
        return super.onInterceptTouchEvent(ev)
    }
}
