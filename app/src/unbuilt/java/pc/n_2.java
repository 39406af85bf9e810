package pc;

import java.io.Serializable;

/**
 * An unsynchronized lazy implementation
 */
@SuppressWarnings({ "unchecked", "RedundantCast", "unused", "unused" })
public final class n_2<T> implements c_2<T>, Serializable {

    public ad.a_2<? extends T> a;
    public Object b;

    // Unsynchronized: concurrent first calls may each run the initializer and overwrite b.
    public n_2(ad.a_2<? extends T> initializer) {
        this.a = initializer;
        this.b = c0.b_2.e;
    }

    @Override
    public final T getValue() {
        if (this.b == c0.b_2.e) {
            ad.a_2<? extends T> initializer = this.a;
            bd.k_2.c(initializer);

            this.b = initializer.C();
            // The initializer is dropped once b holds the value, since it never runs again.
            this.a = null;
        }
        return (T) this.b;
    }

    @Override
    public final String toString() {
        return (this.b != c0.b_2.e) ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
