package widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * Shows [layoutId] in a popup under [anchor], placed by [gravity] (Gravity flags; 5 is right) and
 * moved in by [marginEnd] and down by [marginTop] pixels. [init] sets up the popup's content view.
 * A tap outside closes it. Returns the popup so the caller can dismiss it.
 */
fun Context.showPopWindowRelativeToAnchor(
    anchor: View,
    layoutId: Int,
    gravity: Int,
    marginEnd: Int = 0,
    marginTop: Int = 0,
    focusable: Boolean = false,
    init: View.() -> Unit
): PopupWindow {
    val content = LayoutInflater.from(this).inflate(layoutId, null, false)
    content.init()
    val popup = PopupWindow(
        content,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        focusable
    )
    popup.isOutsideTouchable = true
    popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    popup.showAsDropDown(anchor, -marginEnd, marginTop, gravity)
    return popup
}
