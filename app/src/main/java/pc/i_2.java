/*
 * Lazy value whose initializer runs under a lock. getValue reads the volatile field first and
 * takes the lock only while the value is unset. It checks again inside the lock, so a thread that
 * waited does not compute the value a second time.
 */
package pc;

import java.io.Serializable;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.internal.Intrinsics;

/**
 * A synchronized lazy value.
 */
@SuppressWarnings({ "unchecked", "RedundantCast", "unused", "unused" })
public final class i_2<T> implements Lazy<T>, Serializable {
    public Function0<? extends T> a;
    public volatile Object b;
    // The lock object is the instance itself, so code that synchronizes on this object elsewhere
    // contends with initialization.
    public final Object c;

    public i_2(Function0 initializer) {
        this.a = initializer;
        this.b = UNINITIALIZED_VALUE.INSTANCE;
        this.c = this;
    }

    @Override
    public final T getValue() {
        Object value = this.b;
        if (value != UNINITIALIZED_VALUE.INSTANCE) return (T) value;

        synchronized (this.c) {
            value = this.b;
            if (value == UNINITIALIZED_VALUE.INSTANCE) {
                Function0<? extends T> initializer = this.a;
                Intrinsics.checkNotNull(initializer);
                value = initializer.invoke();
                this.b = value;
                // Dropping the initializer after success releases whatever it captured. If invoke
                // throws, b stays unset and a is kept, so the next call retries.
                this.a = null;
            }
        }
        return (T) value;
    }

    /** True once the value has been computed. */
    @Override
    public final boolean isInitialized() {
        return this.b != UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public final String toString() {
        // getValue is called only once the value exists, so toString never triggers
        // initialization.
        return (this.b != UNINITIALIZED_VALUE.INSTANCE) ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
