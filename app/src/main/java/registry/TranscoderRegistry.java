/*
 * Lists type and ResourceEncoder pairs and returns the encoder of the first entry whose type is
 * the requested type or a supertype of it.
 */
package registry;

import java.util.ArrayList;

import com.bumptech.glide.load.ResourceEncoder;

public final class TranscoderRegistry {
    public final ArrayList<Entry<?>> entries = new ArrayList<>();

    public final synchronized <Z> ResourceEncoder<Z> getEncoder(Class<Z> type) {
        int size = entries.size();
        for (int i = 0; i < size; i++) {
            Entry entry = entries.get(i);
            // Order settles overlaps: an Object entry placed before a String entry wins a String
            // lookup. The method returns null when no entry matches.
            if (entry.type.isAssignableFrom(type)) {
                return (ResourceEncoder<Z>) entry.encoder;
            }
        }
        return null;
    }

    public static final class Entry<T> {
        public final Class<T> type;
        public final ResourceEncoder<T> encoder;

        public Entry(Class<T> type, ResourceEncoder<T> encoder) {
            this.type = type;
            this.encoder = encoder;
        }
    }
}
