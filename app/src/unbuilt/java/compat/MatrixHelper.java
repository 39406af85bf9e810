/*
 * Three view-matrix calls, each guarded by its own static flag. A NoSuchMethodError clears only
 * that call's flag, and later calls to it return at once, leaving the matrix as passed. The class
 * extends TransitionAlphaHelper, so one subclass instance carries every helper.
 */
package compat;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.view.View;

@SuppressLint("NewApi")
public class MatrixHelper extends TransitionAlphaHelper {

    /**
     * The three flags are independent: losing one call leaves the other two in use.
     */
    public static boolean animationMatrixSupported = true;
    public static boolean globalMatrixSupported = true;
    public static boolean localMatrixSupported = true;

    public void setAnimationMatrix(View view, Matrix matrix) {
        if (animationMatrixSupported) {
            try {
                view.setAnimationMatrix(matrix);
            } catch (NoSuchMethodError e) {
                // Method is not supported
                animationMatrixSupported = false;
            }
        }
    }

    public void transformMatrixToGlobal(View view, Matrix matrix) {
        if (globalMatrixSupported) {
            try {
                // If this throws, the matrix is left untouched on this call as well, and the
                // caller is not told.
                view.transformMatrixToGlobal(matrix);
            } catch (NoSuchMethodError e) {
                // Method is not supported
                globalMatrixSupported = false;
            }
        }
    }

    public void transformMatrixToLocal(View view, Matrix matrix) {
        if (localMatrixSupported) {
            try {
                // Same rule as above: a failure leaves the matrix unchanged and clears only
                // localMatrixSupported.
                view.transformMatrixToLocal(matrix);
            } catch (NoSuchMethodError e) {
                // Method is not supported
                localMatrixSupported = false;
            }
        }
    }
}
