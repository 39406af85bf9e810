package app.display;

import com.blankj.utilcode.util.ScreenUtils;

/**
 * Display facts the Local page's floating views are placed by.
 */
public final class ProfileDependencies {
    private ProfileDependencies() {
    }

    /** The width of the screen in pixels. */
    public static int getScreenWidth() {
        return ScreenUtils.getScreenWidth();
    }
}
