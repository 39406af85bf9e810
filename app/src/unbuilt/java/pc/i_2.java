package pc;

import java.io.Serializable;

/**
 * A synchronized lazy value.
 */
@SuppressWarnings({ "unchecked", "RedundantCast", "unused", "unused" })
public final class i_2<T> implements c_2<T>, Serializable {
    public ad.a_2<? extends T> a;
    public volatile Object b;
    public final Object c;

    public i_2(ad.a_2 initializer) {
        this.a = initializer;
        this.b = c0.b_2.e;
        // The lock is this instance.
        this.c = this;
    }

    @Override
    public final T getValue() {
        Object value = this.b;
        // Lock-free fast path. Because b is volatile, a stored value is visible here.
        if (value != c0.b_2.e) return (T) value;

        synchronized (this.c) {
            // b is checked again under the lock so the initializer runs at most once.
            value = this.b;
            if (value == c0.b_2.e) {
                ad.a_2<? extends T> initializer = this.a;
                bd.k_2.c(initializer);
                value = initializer.C();
                this.b = value;
                this.a = null;
            }
        }
        return (T) value;
    }

    @Override
    public final String toString() {
        return (this.b != c0.b_2.e) ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
