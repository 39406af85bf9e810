/*
 * Turns the panel's raw touch events into start, done and cancel callbacks, using two flags:
 * whether a press is under way and whether the finger is now outside the panel. The hint text
 * changes along with these flags.
 */
package pub.fury.im.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.TextView

/**
 * Hold-to-talk panel of the chat input. Pressing starts a recording (onActionStart); releasing
 * finishes it (onActionDone, with this panel); sliding the finger out of the panel before
 * releasing, or a cancelled touch, drops it (onActionCancel).
 */
class VoiceRecorderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    var onActionStart: (() -> Unit)? = null
    var onActionCancel: (() -> Unit)? = null
    var onActionDone: ((VoiceRecorderView) -> Unit)? = null

    private val hint = TextView(context)
    /**
     * True from a down until its up or cancel. Move, up and cancel events are ignored while it is
     * false, so an up with no down before it fires nothing.
     */
    private var pressed = false
    private var leaving = false

    init {
        hint.gravity = Gravity.CENTER
        hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        hint.text = HINT_IDLE
        addView(hint, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        isClickable = true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                pressed = true
                leaving = false
                hint.text = HINT_RECORDING
                onActionStart?.invoke()
            }
            MotionEvent.ACTION_MOVE -> if (pressed) {
                // Bounds are in this view's own coordinates, so at width 300 an x of -5 or 301
                // counts as outside. Moving back inside clears leaving, so only the position at
                // release decides.
                leaving = event.x < 0 || event.y < 0 || event.x > width || event.y > height
                hint.text = if (leaving) HINT_CANCEL else HINT_RECORDING
            }
            MotionEvent.ACTION_UP -> if (pressed) {
                pressed = false
                hint.text = HINT_IDLE
                if (leaving) onActionCancel?.invoke() else onActionDone?.invoke(this)
            }
            MotionEvent.ACTION_CANCEL -> if (pressed) {
                pressed = false
                hint.text = HINT_IDLE
                onActionCancel?.invoke()
            }
        }
        // Returning true claims the gesture from its down on, so the move, up and cancel events
        // keep arriving here.
        return true
    }

    private companion object {
        const val HINT_IDLE = "按住 说话"
        const val HINT_RECORDING = "松开 发送，上滑 取消"
        const val HINT_CANCEL = "松开 取消"
    }
}
