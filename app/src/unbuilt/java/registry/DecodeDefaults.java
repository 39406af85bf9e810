package registry;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import androidx.collection.ArrayMap;
import com.bumptech.glide.util.MultiClassKey;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.engine.DecodePath;

public final class DecodeDefaults {
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> transcoders = new ArrayMap<>();
    public final AtomicReference<MultiClassKey> keyHolder = new AtomicReference<>();

    public static final LoadPath<?, ?, ?> DEFAULT_TRANSCODER;
    static {
        // Built once at class load. It uses Object for all three types and wraps a single k_2
        // whose list is empty.
        DecodePath dataClass = new DecodePath<>(Object.class, Object.class, Object.class, Collections.emptyList(), new a3.c_2(), null);
        DEFAULT_TRANSCODER = new LoadPath<>(Object.class, Object.class, Object.class, Collections.singletonList(dataClass), null);
    }
}
