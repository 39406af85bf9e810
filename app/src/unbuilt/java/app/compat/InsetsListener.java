package app.compat;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.ViewUtils;

import com.mobile.auth.R;

import java.lang.reflect.Method;

import app.content.ContextCompat;

import app.view.OnApplyInsetsListener;

import app.view.ViewCompat;

import app.view.WindowInsetsCompat;

/**
 * Window insets listener for the delegate's action mode view. While that view is shown, it sets
 * the view's top, left and right margins from the system window insets after the sub-decor's
 * fit-system-windows computation. It creates or resizes a status guard view that covers the top
 * margin and colors it by light status bar mode. Unless action mode overlays, it passes on insets
 * with the top removed. A hidden view has its top margin reset to 0 and the guard set to GONE. The
 * result always goes through ViewCompat's default handling.
 */
public final class InsetsListener implements OnApplyInsetsListener {

    public final ActivityDelegateImpl popupHost;

    public InsetsListener(final ActivityDelegateImpl popupHost) {
        this.popupHost = popupHost;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // The original top inset, compared at the end to decide whether the insets must be
        // replaced.
        int systemWindowInsetTop = insets.getSystemWindowInsetTop();
        ActivityDelegateImpl popup = popupHost;
        // Fails with a NullPointerException here if popupHost is null.
        popup.getClass();
        // The top inset passed on; it becomes 0 when the guard consumes it.
        int systemWindowInsetTop2 = insets.getSystemWindowInsetTop();
        boolean showing = false;
        if (popup.actionModeView != null && (popup.actionModeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            boolean paramsChanged = false;
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) popup.actionModeView.getLayoutParams();
            if (popup.actionModeView.isShown()) {
                // Both rects are allocated once and reused on later calls.
                if (popup.tempRect1 == null) {
                    popup.tempRect1 = new Rect();
                    popup.tempRect2 = new Rect();
                }
                Rect insetFrame = popup.tempRect1;
                Rect contentFrame = popup.tempRect2;
                insetFrame.set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
                ViewGroup listener = popup.subDecor;
                // The reflective method may be absent. A failed invoke is only logged, and
                // insetFrame keeps the raw insets.
                Method method = ViewUtils.sComputeFitSystemWindowsMethod;
                if (method != null) {
                    try {
                        method.invoke(listener, insetFrame, contentFrame);
                    } catch (Exception e2) {
                        Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e2);
                    }
                }
                // Read after the computation, which may have adjusted insetFrame.
                int newTopMargin = insetFrame.top;
                int newLeftMargin = insetFrame.left;
                int newRightMargin = insetFrame.right;
                ViewGroup subDecor = popup.subDecor;
                WindowInsetsCompat rootInsets = ViewCompat.RootInsetsHelper.getRootWindowInsets(subDecor);
                // Holds the root's left system inset, not a top margin, and is 0 when root insets
                // are unavailable.
                int newTopMargin2 = rootInsets == null ? 0 : rootInsets.getSystemWindowInsetLeft();
                int newRightMargin2 = rootInsets == null ? 0 : rootInsets.getSystemWindowInsetRight();
                // Flags a change only when a margin differs, so unchanged insets cause no
                // relayout.
                if (p.topMargin != newTopMargin || p.leftMargin != newLeftMargin || p.rightMargin != newRightMargin) {
                    paramsChanged = true;
                    p.topMargin = newTopMargin;
                    p.leftMargin = newLeftMargin;
                    p.rightMargin = newRightMargin;
                }
                Context context = popup.context;
                // The status guard view covers the status bar area above the action mode view.
                if (newTopMargin > 0 && popup.statusGuard == null) {
                    // Created GONE (8); visibility is set from showing at the end.
                    popup.statusGuard = new View(context);
                    popup.statusGuard.setVisibility(8);
                    // Full width (-1 is MATCH_PARENT), as tall as the top margin, gravity 51 = TOP
                    // (48) | LEFT (3).
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, p.topMargin, 51);
                    lp.leftMargin = newTopMargin2;
                    lp.rightMargin = newRightMargin2;
                    // Index -1 appends the guard as the last child, so it draws above the others.
                    popup.subDecor.addView(popup.statusGuard, -1, lp);
                }
                else if (popup.statusGuard != null) {
                    ViewGroup.MarginLayoutParams lp2 = (ViewGroup.MarginLayoutParams) popup.statusGuard.getLayoutParams();
                    // The guard is resized only when its height or side margins differ from the
                    // current values.
                    boolean needsUpdate = lp2.height != p.topMargin || lp2.leftMargin != newTopMargin2 || lp2.rightMargin != newRightMargin2;
                    if (needsUpdate) {
                        lp2.height = p.topMargin;
                        lp2.leftMargin = newTopMargin2;
                        lp2.rightMargin = newRightMargin2;
                        popup.statusGuard.setLayoutParams(lp2);
                    }
                }
                // The guard shows whenever it exists, even when the top margin is 0.
                if (popup.statusGuard != null) {
                    showing = true;
                }
                // The color is chosen only when the guard is not yet VISIBLE. 8192 is
                // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which selects the light guard color.
                if (showing && popup.statusGuard.getVisibility() != 0) {
                    View view = popup.statusGuard;
                    int sysUiVis = ViewCompat.SystemUiHelper.getWindowSystemUiVisibility(view);
                    boolean isDecor = (sysUiVis & 8192) != 0;
                    view.setBackgroundColor(isDecor
                            ? ContextCompat.ColorHelper.getColor(context, R.color.abc_decor_view_status_guard_light)
                            : ContextCompat.ColorHelper.getColor(context, R.color.abc_decor_view_status_guard));
                }
                // Without overlay mode the guard takes the top inset, so the content below gets a
                // top of 0.
                if (!popup.overlayActionMode && showing) {
                    systemWindowInsetTop2 = 0;
                }
            } else if (p.topMargin != 0) {
                // A hidden action mode view loses its top margin, and the guard is hidden below.
                p.topMargin = 0;
                showing = false;
                paramsChanged = true;
            }
            if (paramsChanged) popup.actionModeView.setLayoutParams(p);
        }
        View view2 = popup.statusGuard;
        if (view2 != null) {
            // 0 is VISIBLE and 8 is GONE.
            view2.setVisibility(showing ? 0 : 8);
        }
        // Insets are replaced only if the top changed. For example, a 63 px top with the guard
        // shown and no overlay is passed on as top 0 with left, right and bottom unchanged.
        return ViewCompat.onApplyWindowInsets(v, systemWindowInsetTop == systemWindowInsetTop2 ? insets : insets.replaceSystemWindowInsets(insets.getSystemWindowInsetLeft(), systemWindowInsetTop2, insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom()));
    }
}
