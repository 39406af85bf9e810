package app.util

import android.content.res.Resources

/** Screen sizes in pixels, for views sized to the screen before they are laid out. */
object ScreenUtils {
    /** The width of the screen (the display's width in its current orientation), in px. */
    fun getScreenWidthPx(): Int = Resources.getSystem().displayMetrics.widthPixels
}
