package popup

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.blankj.utilcode.util.SizeUtils

/** Pop-up windows anchored to a view (the gift panel's count picker). */
object AppContainer {

    /**
     * Inflates [layoutRes] into a new popup, lets [init] wire its views, and shows it [marginDp] dp
     * above [anchor] when [gravity] is [Gravity.TOP], else the same distance below it, aligned with
     * the anchor's left edge. Touching outside closes it.
     */
    fun showPopupWindow(
        context: Context,
        anchor: View,
        layoutRes: Int,
        marginDp: Int,
        gravity: Int,
        focusable: Boolean = false,
        init: (popup: PopupWindow, contentView: View) -> Unit
    ): PopupWindow {
        val contentView = LayoutInflater.from(context).inflate(layoutRes, null)
        val popup = PopupWindow(
            contentView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            focusable
        )
        popup.isOutsideTouchable = true
        init(popup, contentView)
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val gap = SizeUtils.dp2px(marginDp.toFloat())
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val y = if (gravity == Gravity.TOP) {
            location[1] - contentView.measuredHeight - gap
        } else {
            location[1] + anchor.height + gap
        }
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], y)
        return popup
    }
}
