package pub.fury.blast.base;

import androidx.lifecycle.DefaultLifecycleObserver;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import androidx.lifecycle.LifecycleOwner;

/**
 * once is always true from the constructor, so the callback runs a single time.
 */
public final class OnActCreate implements DefaultLifecycleObserver {
    public final boolean once;
    public final Function0<Unit> callback;

    public OnActCreate(Function0<Unit> callback) {
        once = true;
        this.callback = callback;
    }

    // Detaches from the owner's lifecycle when once is set, then runs the callback.
    @Override
    public final void onCreate(LifecycleOwner activity) {
        // Removal happens before the callback, so this does not stay attached even if the callback
        // throws.
        if (once) activity.getLifecycle().removeObserver(this);
        callback.invoke();
    }

    // Not meant to be called.
    public OnActCreate() {
        // throw null raises a NullPointerException, so every call fails.
        throw null;
    }
}
