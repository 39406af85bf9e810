/*
 * Listener run when a context becomes available. It installs the activity delegate's view factory,
 * reads the appcompat saved-state entry and then calls the delegate's onCreate, in that order.
 */
package app.compat;

import androidx.appcompat.app.AppCompatActivity;

import app.activity.ContextAvailableListener;

public final class ActivitySavedStateRegistrar implements ContextAvailableListener {

    public final AppCompatActivity activity;

    public ActivitySavedStateRegistrar(final AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void registerSavedState() {
        AppCompatActivity activity = this.activity;
        ActivityDelegate delegate = activity.getDelegate();
        delegate.installViewFactory();
        // Consumes the state saved under the appcompat key before the delegate is created.
        activity.e_4.b.a("androidx:appcompat");
        // Runs last, after the view factory is installed and the saved entry has been read.
        delegate.onCreate();
    }
}
