package pc;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.UNINITIALIZED_VALUE;

/**
 * Thread-safe lazy value that doesn't pessimistically lock on the instance.
 * It allows to initialize the value concurrently from different threads,
 * but only one of the computed values is guaranteed to be stored and returned.
 */
@SuppressWarnings({ "unchecked", "RedundantCast", "unused", "unused" })
public final class h_2<T> implements Lazy<T>, Serializable {
    // Swaps b atomically without locking the instance. The name "b" must match the volatile field
    // below.
    public static final AtomicReferenceFieldUpdater c = AtomicReferenceFieldUpdater.newUpdater(h_2.class, Object.class, "b");
    public volatile Function0<? extends T> a;
    public volatile Object b;

    public h_2(Function0<? extends T> initializer) {
        this.a = initializer;
        // c0.b_2.e marks "not yet computed". Any other value, null included, is a stored result.
        this.b = UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public final T getValue() {
        Object value = this.b;
        UNINITIALIZED_VALUE current = UNINITIALIZED_VALUE.INSTANCE;
        if (value != current) {
            return (T) value;
        }
        Function0<? extends T> initializer = this.a;
        // A null initializer means a value is already stored, so b is read directly.
        if (initializer != null) {
            // Several threads may run the initializer at once. Only the first compareAndSet stores
            // its value, and the others return that value.
            T invoke = initializer.invoke();
            while (true) {
                AtomicReferenceFieldUpdater updater = h_2.c;
                boolean ifEqualAndSet = false;
                if (updater.compareAndSet(this, current, invoke)) {
                    ifEqualAndSet = true;
                } else {
                    value = updater.get(this);
                    // Retries while the marker is still in place.
                    if (value == current) continue;
                }
                if (ifEqualAndSet) {
                    // Once the value is stored, the initializer never runs again.
                    this.a = null;
                    return invoke;
                }
                break;
            }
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
        return (this.b != UNINITIALIZED_VALUE.INSTANCE) ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
