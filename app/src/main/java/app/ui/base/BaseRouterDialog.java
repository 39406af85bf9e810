/*
 * Abstract dialog fragment that reports its results to the shared router from ModalRouter, keyed
 * by the dialog's class. Back presses publish getResultPayload. Cancel and both dismiss forms pass
 * that same payload to the router's showModalFragment before closing. Window styling follows
 * getWindowMode, 1 by default, which also picks the theme attribute used for the status bar color.
 */
package app.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;

import app.navigation.ModalRouter;
import app.navigation.NavigationHandler;
import app.navigation.NavigationHost;

import pelvoza.ScopedDialog;

public abstract class BaseRouterDialog extends ScopedDialog implements NavigationHandler,
  WindowStyler {

    /** The default flags value (none set) that dialog code reads from here. */
    public static final int defaultFlag = 0;

    public final NavigationHost getRouter() {
        return ModalRouter.getInstance();
    }

    /**
     * Override to choose what back, cancel and dismiss hand to the router; null by default.
     */
    public Object getResultPayload() {
        return null;
    }

    public final void publishResult(Object result) {
        getRouter().setProperty(result, this.getClass());
    }

    /** Closes this dialog with result (publishResult under the name dialog code calls it by). */
    public final void dismissWithResult(Object result) {
        publishResult(result);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // No window is styled while the fragment has no dialog.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                applyWindowStyle(window);
            }
        }
    }

    @Override
    public boolean canGoBack() {
        return true;
    }

    @Override
    public void clearHistory() {
        publishResult(getResultPayload());
    }

    /**
     * canGoBack is overridable. When it returns false the payload is not published, yet the press
     * is still consumed because true is returned either way.
     */
    @Override
    public boolean onBackPressed() {
        if (canGoBack()) {
            this.clearHistory();
        }
        return true;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        getRouter().showModalFragment(this, getResultPayload());
    }

    /**
     * Closing the dialog itself (the pop-ups' close and "get" buttons) is reported to the router as
     * a cancel is, so the route leaves the stack and its caller hears the payload.
     */
    @Override
    public void dismiss() {
        // The router is told first, while the dialog is still attached, and then the framework
        // dismisses it.
        getRouter().showModalFragment(this, getResultPayload());
        super.dismiss();
    }

    /** The same for the state-loss form (VipModal's close button and the tap beside the sheet). */
    @Override
    public void dismissAllowingStateLoss() {
        getRouter().showModalFragment(this, getResultPayload());
        super.dismissAllowingStateLoss();
    }

    /**
     * Reads a color from the theme and sets it on the status bar: mode 1 uses colorPrimary and any
     * other mode a second theme attribute. A resourceId above 0 means the attribute points to a
     * color resource, which is loaded through ContextCompat. Otherwise data holds the color value
     * itself, as in ThemeResolver.resolveThemeColor. requireContext throws when the dialog is not
     * attached.
     */
    public void applyStatusBarColor(Window window) {
        int color;
        if (getWindowMode() == 1) {
            Context context = requireContext();
            TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(android.R.attr.colorPrimary, typedValue, true);
            if (typedValue.resourceId > 0) {
                color = ContextCompat.getColor(context, typedValue.resourceId);
            } else {
                color = typedValue.data;
            }
        } else {
            Context context = requireContext();
            TypedValue tv = new TypedValue();
            context.getTheme().resolveAttribute(2130968897, tv, true);
            if (tv.resourceId > 0) {
                color = ContextCompat.getColor(context, tv.resourceId);
            } else {
                color = tv.data;
            }
        }

        window.setStatusBarColor(color);
    }

    @Override
    public final void clearLightNavigationBar(Window window) {
        WindowStyler.WindowFlags.clearLightNavigationBar(window);
    }

    @Override
    public final boolean hasDarkNavigationBar() {
        return true;
    }

    @Override
    public final boolean isDarkMode() {
        return getWindowMode() == 2;
    }

    @Override
    public final void setLightNavigationBar(Window window) {
        WindowStyler.WindowFlags.setLightNavigationBar(window);
    }

    /**
     * Overridable. Returning 2 makes isDarkMode true, which clears the light status bar flag, and
     * switches applyStatusBarColor to the second attribute.
     */
    @Override
    public int getWindowMode() {
        return 1;
    }

    public final int getDialogTheme() {
        return 0;
    }

    public final void applyWindowStyle(Window window) {
        WindowStyler.WindowFlags.applyWindowStyle(this, window);
    }

    @Override
    public final void setLightStatusBar(Window window) {
        WindowStyler.WindowFlags.setLightStatusBar(window);
    }

    @Override
    public final void clearLightStatusBar(Window window) {
        WindowStyler.WindowFlags.clearLightStatusBar(window);
    }
}
