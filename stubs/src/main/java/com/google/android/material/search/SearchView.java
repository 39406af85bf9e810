// Stand-in for Material Components' SearchView (com.google.android.material.search.SearchView,
// material 1.8+; the build serves material 1.6.0, which has no search package). The app itself
// shows no search view: R8 merged SearchView's window-insets listener into the app's
// app.notice2.MultiCallback, which pads the view's toolbar (the shrunk field g), and the body of
// SearchView.show() (the search bar's click) into chat.session.OnClickDispatcher case 23, which
// reads the shrunk members below (y, o, u, c(), d()). Only those members: a FrameLayout (as the real
// SearchView is) holding its content root (toolbar, the dummy toolbar that carries the bar's menu,
// the edit text), the transition state, and the helper that runs the show transition.
package com.google.android.material.search;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.internal.ContextUtils;
import com.google.android.material.internal.ViewUtils;

import java.util.HashMap;
import java.util.Map;

public class SearchView extends FrameLayout {

    /** The states of the show/hide transition, in the library's order. */
    public enum TransitionState {
        HIDDEN,
        SHOWING,
        SHOWN
    }

    /** The search view's toolbar, padded by the insets listener. */
    public final MaterialToolbar g;

    /** The content root the transition hides and reveals; GONE while the view is hidden. */
    final LinearLayout rootView;

    /** Carries a copy of the search bar's menu while the view shows. */
    final Toolbar dummyToolbar;

    /** Where the query is typed; it takes the search bar's text when the view shows. */
    final EditText editText;

    /** The helper that runs the show transition (the shrunk field o). */
    public final SearchViewAnimationHelper o;

    /** Whether the search bar's menu items are carried into the view as it shows (animateMenuItems). */
    public boolean u = true;

    /** The current transition state (the shrunk field y). */
    public TransitionState y = TransitionState.HIDDEN;

    /** The soft input mode of the host window, read when the view is attached. */
    private int softInputMode;

    /** What each other view's accessibility importance was before the view went modal. */
    private Map<View, Integer> importantForAccessibility;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setVisibility(View.GONE);
        dummyToolbar = new Toolbar(context);
        dummyToolbar.setVisibility(View.GONE);
        g = new MaterialToolbar(context);
        editText = new EditText(context);
        editText.setSingleLine(true);
        rootView.addView(dummyToolbar, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        rootView.addView(g, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        rootView.addView(editText, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        addView(rootView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        o = new SearchViewAnimationHelper(this);
    }

    /** Ties the view to the search bar it expands from: its menu and text are copied on show. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Activity activity = ContextUtils.getActivity(getContext());
        if (activity != null && activity.getWindow() != null) {
            softInputMode = activity.getWindow().getAttributes().softInputMode;
        }
    }

    /** isAdjustNothingSoftInputMode: the window doesn't resize or pan for the keyboard. */
    public boolean c() {
        return (softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST)
                == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
    }

    /** requestFocusAndShowKeyboardIfNeeded: focuses the edit text and opens the keyboard. */
    public void d() {
        ViewUtils.requestFocusAndShowKeyboard(editText);
    }

    public void setTransitionState(TransitionState state) {
        if (state != null) {
            y = state;
        }
    }

    /**
     * While modal, every other view of the window (outside the chain of groups holding this view)
     * is hidden from accessibility services; leaving modal restores what each had before.
     */
    public void setModalForAccessibility(boolean modal) {
        View top = getRootView();
        if (!(top instanceof ViewGroup)) {
            return;
        }
        if (modal) {
            if (importantForAccessibility == null) {
                importantForAccessibility = new HashMap<>();
            }
        } else if (importantForAccessibility == null) {
            return;
        }
        updateImportantForAccessibility((ViewGroup) top, modal);
        if (!modal) {
            importantForAccessibility = null;
        }
    }

    private void updateImportantForAccessibility(ViewGroup parent, boolean modal) {
        for (int index = 0; index < parent.getChildCount(); index++) {
            View child = parent.getChildAt(index);
            if (child == this) {
                continue;
            }
            if (child instanceof ViewGroup && holdsThis((ViewGroup) child)) {
                updateImportantForAccessibility((ViewGroup) child, modal);
            } else if (modal) {
                if (!importantForAccessibility.containsKey(child)) {
                    importantForAccessibility.put(child, child.getImportantForAccessibility());
                }
                child.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
            } else if (importantForAccessibility.containsKey(child)) {
                child.setImportantForAccessibility(importantForAccessibility.get(child));
            }
        }
    }

    private boolean holdsThis(ViewGroup group) {
        for (ViewParent parent = getParent(); parent != null; parent = parent.getParent()) {
            if (parent == group) {
                return true;
            }
        }
        return false;
    }
}
