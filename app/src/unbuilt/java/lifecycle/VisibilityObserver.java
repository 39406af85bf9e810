/*
 * Mirrors lifecycle start and stop onto a ConfirmDialog's started flag: ON_START sets it to true
 * and ON_STOP sets it to false. Every other event leaves the flag unchanged. The source owner is
 * ignored; only the dialog given at construction is updated.
 */
package lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import bd.k_2;

public final class VisibilityObserver implements LifecycleEventObserver {

    public final ConfirmDialog owner;

    public VisibilityObserver(ConfirmDialog confirmDialog) {
        this.owner = confirmDialog;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        ConfirmDialog confirmDialog = this.owner;
        k_2.f(confirmDialog, "this$0");
        if (event == Lifecycle.Event.ON_START) {
            confirmDialog.started = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            confirmDialog.started = false;
        }
    }
}
