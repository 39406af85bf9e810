/*
 * Applies a requested state to a side sheet behavior when a is invoked, rejecting the dragging and
 * settling states. When the behavior holds a live sheet view, a task built for the state runs at
 * once. It is posted to the view instead when the parent has a layout pending and k0_2.g_2.b
 * returns true for the view. Without a view, the state goes straight to sheet.s.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

import c0.h_2;

import app.view.e1_2;
import app.view.k0_2;

import m0.k_2;

public final class SideSheetStateSetter implements k_2 {
    public final SideSheetBehavior sheet;
    public final int state;

    public SideSheetStateSetter(
        SideSheetBehavior sheet,
        int state
    ) {
        this.sheet = sheet;
        this.state = state;
    }

    @Override
    public boolean a(View view) {
        // Dragging and settling may only be entered by the behavior itself
        if (this.state == 1 || this.state == 2) {
            throw new IllegalArgumentException("STATE_" + (this.state == 1 ? "DRAGGING" : "SETTLING")
                    + " should not be set externally.");
        }
        // The reference can exist yet be cleared, so both it and its referent are checked.
        Reference viewRef = sheet.o;
        if (viewRef != null && viewRef.get() != null) {
            View sheetView = (View) sheet.o.get();
            h_2 settleTask = new h_2(this.state, 1, sheet);
            ViewParent parent = sheetView.getParent();
            boolean postLater = false;
            if (parent != null && parent.isLayoutRequested()) {
                WeakHashMap<View, e1_2> viewMap = k0_2.a;
                postLater = k0_2.g_2.b(sheetView);
            }
            // Wait for the pending layout before applying the new state
            if (postLater) {
                sheetView.post(settleTask);
            } else {
                settleTask.run();
            }
        } else {
            sheet.s(this.state);
        }
        // Every path that does not throw returns true.
        return true;
    }
}
