/*
 * Holds an ordered list of type and Glide Encoder pairs; the registry does no lookup itself, so
 * callers read and append entries directly.
 */
package registry;

import java.util.ArrayList;

import com.bumptech.glide.load.Encoder;

public final class EncoderRegistry {
    public final ArrayList<Entry<?>> entries = new ArrayList<>();

    public static final class Entry<T> {
        public final Class<T> type;
        public final Encoder<T> encoder;

        public Entry(Class<T> type, Encoder<T> encoder) {
            this.type = type;
            this.encoder = encoder;
        }
    }
}
