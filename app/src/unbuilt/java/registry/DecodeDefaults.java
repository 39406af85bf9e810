/*
 * Builds one shared default in the static initializer: a k_2 with Object in each class slot and an
 * empty list, wrapped as the only element of the t_2 exposed as DEFAULT_TRANSCODER.
 */
package registry;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import w6.k_2;
import w6.t_2;

public final class DecodeDefaults {
    public final p.a_2<p7.k_2, t_2<?, ?, ?>> transcoders = new p.a_2<>();
    /**
     * Starts holding null, as a no-argument AtomicReference does.
     */
    public final AtomicReference<p7.k_2> keyHolder = new AtomicReference<>();

    public static final t_2<?, ?, ?> DEFAULT_TRANSCODER;
    static {
        k_2 dataClass = new k_2<>(Object.class, Object.class, Object.class, Collections.emptyList(), new a3.c_2(), null);
        DEFAULT_TRANSCODER = new t_2<>(Object.class, Object.class, Object.class, Collections.singletonList(dataClass), null);
    }
}
