package app.ui.base;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import app.navigation.ModalRouter;
import app.navigation.NavigationHandler;
import app.navigation.NavigationHost;

import pelvoza.ScopedFragment;
import request.RequestViewModel;

/**
 * Fragment base that shares the ModalRouter result channel and the window styling with
 * BaseRouterDialog.
 */
public abstract class BaseWindowFragment extends ScopedFragment implements NavigationHandler,
  RequestViewModel,
  WindowStyler {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // If the host window is null, styling is skipped.
        Window window = requireActivity().getWindow();
        if (window != null) {
            applyWindowStyle(window);
        }
    }

    public final NavigationHost getRouter() {
        return ModalRouter.getInstance();
    }

    @Override
    public void clearHistory() {
        // A back press (the router's reset): the page's own back handling (onBackPressed, true when
        // it handled it) comes first; otherwise it leaves as the page's own back button does: onPop.
        if (onBackPressed()) return;
        onPop();
    }

    /**
     * Leaves the page (the screens' close and back buttons, the back key) with no result. Pages that must ask
     * first override it and call super once the user agrees.
     */
    public void onPop() {
        // A fragment has no result payload, so clearing history always publishes null under its
        // concrete class.
        publishResult(null);
    }

    @Override
    public final boolean canGoBack() {
        return true;
    }

    public final void publishResult(Object result) {
        // Goes to the same ModalRouter instance that getRouter returns.
        ModalRouter.getInstance().setProperty(result, this.getClass());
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
        // Only mode 2 counts as dark; the default mode 1 gives a light status bar.
        return getWindowMode() == 2;
    }

    @Override
    public final void setLightNavigationBar(Window window) {
        WindowStyler.WindowFlags.setLightNavigationBar(window);
    }

    public final void applyWindowStyle(Window window) {
        WindowStyler.WindowFlags.applyWindowStyle(this, window);
    }

    @Override
    public int getWindowMode() {
        return 1;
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
