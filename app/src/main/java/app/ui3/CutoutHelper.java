/*
 * Lets a window draw into the display cutout on its short edges; the field exists only from API
 * 28.
 */
package app.ui3;

import android.view.WindowManager;

public final class CutoutHelper {
    public static void allowCutoutDisplay(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
