/*
 * Sets all four edges of a view in one call. The first NoSuchMethodError turns off a static flag,
 * and later calls then return without doing anything.
 */
package compat;

import android.annotation.SuppressLint;
import android.view.View;

@SuppressLint("NewApi")
public class BoundsHelper extends MatrixHelper {

    /**
     * Shared by every instance and never set back to true once cleared.
     */
    public static boolean setLeftTopRightBottomSupported = true;

    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        if (setLeftTopRightBottomSupported) {
            try {
                view.setLeftTopRightBottom(left, top, right, bottom);
            } catch (NoSuchMethodError e) {
                // Method is not supported
                setLeftTopRightBottomSupported = false;
            }
        }
    }

}
