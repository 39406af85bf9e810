package registry;

import java.util.ArrayList;

import u6.d_2;

public final class EncoderRegistry {
    /**
     * Type and d_2 pairs. The ArrayList keeps them in insertion order.
     */
    public final ArrayList<Entry<?>> entries = new ArrayList<>();

    public static final class Entry<T> {
        public final Class<T> type;
        public final d_2<T> encoder;

        public Entry(Class<T> type, d_2<T> encoder) {
            this.type = type;
            this.encoder = encoder;
        }
    }
}
