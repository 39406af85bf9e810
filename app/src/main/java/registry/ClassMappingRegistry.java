/*
 * Keeps data-to-resource class mappings, each paired with a decoder, grouped into named buckets,
 * and answers which resource classes a data class can be turned into. keys records bucket names in
 * first-use order, and findResourceClasses walks the buckets in that order, so matches from
 * earlier buckets come first. Both methods are synchronized on the registry and so share one lock
 * over the list and the map.
 */
package registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.bumptech.glide.load.ResourceDecoder;

public final class ClassMappingRegistry {
    public final ArrayList<String> keys = new ArrayList<>();
    public final HashMap<String, List<Mapping<?, ?>>> mappings = new HashMap<>();

    /**
     * Repeated calls with one key return the same list, so callers add mappings to it directly;
     * the key joins keys only on first use.
     */
    public final synchronized List<Mapping<?, ?>> getOrCreateBucket(String key) {
        if (!keys.contains(key)) {
            keys.add(key);
        }
        List<Mapping<?, ?>> mappingList = mappings.get(key);
        if (mappingList == null) {
            List<Mapping<?, ?>> bucket = new ArrayList<>();
            mappings.put(key, bucket);
            return bucket;
        } else {
            return mappingList;
        }
    }

    public final synchronized <T, R> ArrayList<Class<R>> findResourceClasses(Class<T> dataClass, Class<R> resourceClass) {
        ArrayList<Class<R>> result = new ArrayList<>();
        for (String key : keys) {
            List<Mapping<?, ?>> bucket = mappings.get(key);
            if (bucket == null) {
                continue;
            }
            for (Mapping<?, ?> mapping : bucket) {
                // The data test accepts supertypes: a mapping for InputStream matches a query for
                // FileInputStream. The resource test accepts the requested class or any subclass
                // of it.
                if (mapping.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(mapping.resourceClass)) {
                    // Several buckets may map to one resource class; it is listed once, at its
                    // first match.
                    if (!result.contains(mapping.resourceClass)) {
                        result.add((Class<R>) mapping.resourceClass);
                    }
                }
            }
        }
        return result;
    }

    public static final class Mapping<T, R> {
        public final Class<T> dataClass;
        public final Class<R> resourceClass;
        public final ResourceDecoder<T, R> transcoder;

        public Mapping(Class<T> dataClass, Class<R> resourceClass, ResourceDecoder<T, R> transcoder) {
            this.dataClass = dataClass;
            this.resourceClass = resourceClass;
            this.transcoder = transcoder;
        }
    }
}
