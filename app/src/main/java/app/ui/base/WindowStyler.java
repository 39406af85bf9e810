/*
 * Interface for screens that style the system bars, with static helpers in WindowFlags that switch
 * the light status and navigation bar flags on a window's decor view. applyWindowStyle reads
 * isDarkMode and hasDarkNavigationBar from the styler and calls back its own set and clear
 * methods. That way a styler's overrides decide what is applied.
 */
package app.ui.base;

import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

public interface WindowStyler {
    boolean hasDarkNavigationBar();

    boolean isDarkMode();

    int getWindowMode();

    void setLightNavigationBar(Window window);

    void setLightStatusBar(Window window);

    void clearLightNavigationBar(Window window);

    void clearLightStatusBar(Window window);

    /** The activity forms under the name web screens call them by. */
    final class Companion {
        public static void setLightStatusBar(FragmentActivity activity) {
            WindowFlags.setLightStatusBarOf(activity);
        }

        public static void clearLightStatusBar(FragmentActivity activity) {
            WindowFlags.clearLightStatusBarOf(activity);
        }
    }

    /**
     * Each helper reads the current system UI visibility and ORs in or masks out one flag, leaving
     * the other flags as they were.
     */
    final class WindowFlags {
        public static void setLightStatusBarOf(FragmentActivity activity) {
            Window window = activity.getWindow();
            setLightStatusBar(window);
        }

        public static void clearLightStatusBarOf(FragmentActivity activity) {
            Window window = activity.getWindow();
            clearLightStatusBar(window);
        }

        public static void setLightNavigationBar(Window window) {
            // The light navigation bar flag exists only from API 26, so older devices are left
            // unchanged.
            if (Build.VERSION.SDK_INT >= 26) {
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }
        }

        public static void clearLightNavigationBar(Window window) {
            if (Build.VERSION.SDK_INT >= 26) {
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }
        }

        public static void setLightStatusBar(Window window) {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        public static void clearLightStatusBar(Window window) {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        /**
         * Example: a styler with mode 1 is not dark, so its status bar is set light;
         * hasDarkNavigationBar returning true clears the light navigation bar.
         */
        public static void applyWindowStyle(WindowStyler styler, Window window) {
            if (styler.isDarkMode()) {
                styler.clearLightStatusBar(window);
            } else {
                styler.setLightStatusBar(window);
            }

            if (styler.hasDarkNavigationBar()) {
                styler.clearLightNavigationBar(window);
            } else {
                styler.setLightNavigationBar(window);
            }
        }
    }
}
