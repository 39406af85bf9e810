package app.util

import android.content.res.Resources

/** Sizes of the device's display. */
object DisplayHelper {

    /** The display's width in pixels. */
    @JvmStatic
    fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
}
