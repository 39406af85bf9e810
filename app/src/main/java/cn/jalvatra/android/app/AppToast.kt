package cn.jalvatra.android.app

import android.content.Context
import android.view.Gravity
import app.permission.AppUiUtils
import com.blankj.utilcode.util.SizeUtils

/**
 * The named-argument form of AppUiUtils.showToast (Java has no parameter names for Kotlin): the
 * same toast, with the same defaults (short, no icon, at the bottom, 140 dp up).
 */
object AppToast {
    @JvmStatic
    fun showToast(
        context: Context?,
        text: String,
        isLong: Boolean = false,
        iconRes: Int? = null,
        gravity: Int = Gravity.BOTTOM,
        yOffset: Int = SizeUtils.dp2px(140f),
    ) {
        // Mask 0: every value given here is used as it is.
        AppUiUtils.showToast(context, text, isLong, iconRes, gravity, yOffset, 0)
    }
}
