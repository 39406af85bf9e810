/*
 * Abstract bottom sheet whose results go through the shared router from ModalRouter. Results are
 * published to the router keyed by the sheet's class. A back press or a cancel hands over
 * getResultPayload, which is null unless a subclass overrides it. Window styling is fixed: mode 1
 * and not dark, so the status bar is set light and the light navigation bar flag is cleared.
 */
package app.ui.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import app.navigation.ModalRouter;
import app.navigation.NavigationHandler;
import app.navigation.NavigationHost;

import pelvoza.ScopedBottomSheet;

public abstract class BaseRouterBottomSheet extends ScopedBottomSheet implements NavigationHandler, WindowStyler {
    /** The default flags value (none set) that sheet code reads from here. */
    public static final int DEFAULT_FLAG = 0;

    public final NavigationHost getRouter() {
        return ModalRouter.getInstance();
    }

    /**
     * Payload sent on back press and cancel; null by default.
     */
    public Object getResultPayload() {
        return null;
    }

    /**
     * Stores the result in the router under this sheet's runtime class, so each subclass publishes
     * under its own class.
     */
    public final void publishResult(Object obj) {
        getRouter().setProperty(obj, getClass());
    }

    /** Closes this sheet with result (publishResult under the name sheet code calls it by). */
    public final void setResult(Object result) {
        publishResult(result);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // The window exists only while the sheet has a dialog; with no dialog, styling is skipped.
        Window win = getDialog() != null ? getDialog().getWindow() : null;
        if (win != null) {
            applyWindowStyle(win);
        }
    }

    @Override
    public final void clearHistory() {
        publishResult(getResultPayload());
    }

    @Override
    public final boolean canGoBack() {
        return true;
    }

    /**
     * Always consumes the back press after publishing the payload.
     */
    @Override
    public boolean onBackPressed() {
        clearHistory();
        return true;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // A cancel, such as the back key or a tap outside, also reports the payload to the router.
        getRouter().showModalFragment(this, getResultPayload());
    }

    @Override
    public final boolean isDarkMode() {
        return false;
    }

    @Override
    public final boolean hasDarkNavigationBar() {
        return true;
    }

    @Override
    public final int getWindowMode() {
        return 1;
    }

    @Override
    public final void setLightNavigationBar(Window window) {
        WindowStyler.WindowFlags.setLightNavigationBar(window);
    }

    @Override
    public final void setLightStatusBar(Window window) {
        WindowStyler.WindowFlags.setLightStatusBar(window);
    }

    @Override
    public final void clearLightNavigationBar(Window window) {
        WindowStyler.WindowFlags.clearLightNavigationBar(window);
    }

    @Override
    public final void clearLightStatusBar(Window window) {
        WindowStyler.WindowFlags.clearLightStatusBar(window);
    }

    public final void applyWindowStyle(Window window) {
        WindowStyler.WindowFlags.applyWindowStyle(this, window);
    }
}
