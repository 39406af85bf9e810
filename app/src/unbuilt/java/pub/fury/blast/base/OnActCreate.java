package pub.fury.blast.base;

import androidx.lifecycle.d_2;
import androidx.lifecycle.t_2;

import functions.Function0;

import pc.Unit;

/**
 * once is always true from the constructor, so the callback runs a single time.
 */
public final class OnActCreate implements d_2 {
    public final boolean once;
    public final Function0<Unit> callback;

    public OnActCreate(Function0<Unit> callback) {
        once = true;
        this.callback = callback;
    }

    // Detaches from the owner's lifecycle when once is set, then runs the callback.
    @Override
    public final void b(t_2 activity) {
        // Removal happens before the callback, so this does not stay attached even if the callback
        // throws.
        if (once) activity.O().c(this);
        callback.invoke();
    }

    // Not meant to be called.
    public OnActCreate() {
        // throw null raises a NullPointerException, so every call fails.
        throw null;
    }
}
