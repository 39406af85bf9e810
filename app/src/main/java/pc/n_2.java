/*
 * Lazy value computed on the first getValue, with no locking and no volatile fields. b holds the
 * UNINITIALIZED_VALUE marker until the initializer has run, and a holds the initializer until
 * then.
 */
package pc;

import java.io.Serializable;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.internal.Intrinsics;

/**
 * An unsynchronized lazy implementation
 */
@SuppressWarnings({ "unchecked", "RedundantCast", "unused", "unused" })
public final class n_2<T> implements Lazy<T>, Serializable {

    public Function0<? extends T> a;
    public Object b;

    public n_2(Function0<? extends T> initializer) {
        this.a = initializer;
        this.b = UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public final T getValue() {
        if (this.b == UNINITIALIZED_VALUE.INSTANCE) {
            Function0<? extends T> initializer = this.a;
            Intrinsics.checkNotNull(initializer);

            // If invoke throws, b keeps the marker and a is not cleared, so a later call tries
            // again. After success a is set to null, so the objects it captured can be collected.
            this.b = initializer.invoke();
            this.a = null;
        }
        return (T) this.b;
    }

    /** True once the value has been computed. */
    @Override
    public final boolean isInitialized() {
        return this.b != UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public final String toString() {
        // Only an already computed value is printed, so toString does not run the initializer.
        return (this.b != UNINITIALIZED_VALUE.INSTANCE) ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
