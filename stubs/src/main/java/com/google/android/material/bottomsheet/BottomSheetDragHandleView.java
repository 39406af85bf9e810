// Stand-in for Material Components' BottomSheetDragHandleView
// (com.google.android.material.bottomsheet.BottomSheetDragHandleView, material 1.8+; the build
// serves material 1.6.0, which has no drag handle). The app itself shows no drag handle: R8 merged
// the handle's accessibility click command into the app's app.input.MultiActionListener, which
// calls the shrunk c() (expandOrCollapseBottomSheetIfPossible). Only that member: an image view
// (as the real handle is) that toggles the bottom sheet it sits in.
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class BottomSheetDragHandleView extends AppCompatImageView {

    public BottomSheetDragHandleView(Context context) {
        this(context, null);
    }

    public BottomSheetDragHandleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Collapses an expanded (or half-expanded) sheet and expands a collapsed one. Returns false
     * when the handle sits in no bottom sheet or the sheet is being dragged or settling.
     */
    public boolean c() {
        BottomSheetBehavior<?> behavior = findBehavior();
        if (behavior == null) {
            return false;
        }
        int state = behavior.getState();
        if (state == BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else if (state == BottomSheetBehavior.STATE_EXPANDED
                || state == BottomSheetBehavior.STATE_HALF_EXPANDED) {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            return false;
        }
        return true;
    }

    /** The behavior of the nearest ancestor (or this view) laid out as a bottom sheet. */
    private BottomSheetBehavior<?> findBehavior() {
        View view = this;
        while (view != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params instanceof CoordinatorLayout.LayoutParams) {
                CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
                if (behavior instanceof BottomSheetBehavior) {
                    return (BottomSheetBehavior<?>) behavior;
                }
            }
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
