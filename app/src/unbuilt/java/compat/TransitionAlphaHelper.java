/*
 * Reads and writes a view's transition alpha. Once either call throws NoSuchMethodError, both
 * switch to the view's plain alpha. The flag is static, so a single failure changes the behaviour
 * of every instance for the rest of the process.
 */
package compat;

import android.annotation.SuppressLint;
import android.view.View;

import runtime.ViewUtilsBase;

public class TransitionAlphaHelper extends ViewUtilsBase {

    public static boolean transitionAlphaSupported = true;

    @SuppressLint("NewApi")
    public float getTransitionAlpha(View view) {
        if (transitionAlphaSupported) {
            try {
                return view.getTransitionAlpha();
            } catch (NoSuchMethodError e) {
                // Method is not supported
                transitionAlphaSupported = false;
            }
        }
        // Reached when the flag was already off or the call just failed, so a first failure still
        // returns a value.
        return view.getAlpha();
    }

    @SuppressLint("NewApi")
    public void setTransitionAlpha(View view, float alpha) {
        if (transitionAlphaSupported) {
            try {
                view.setTransitionAlpha(alpha);
                // Returning here skips the plain-alpha fallback below.
                return;
            } catch (NoSuchMethodError e) {
                // Method is not supported
                transitionAlphaSupported = false;
            }
        }
        view.setAlpha(alpha);
    }

}
