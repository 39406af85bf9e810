/*
 * Initializer for CallActiveFlag's lazy flag. Each call makes a new AtomicBoolean that starts
 * true, so the flag reads active until some code clears it.
 */
package app.route;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AtomicFlagInitializer extends Lambda<AtomicBoolean> implements Function0<AtomicBoolean> {
    public static final AtomicFlagInitializer INSTANCE = new AtomicFlagInitializer();

    public AtomicFlagInitializer() {
        super(0);
    }

    @Override
    public final AtomicBoolean invoke() {
        return new AtomicBoolean(true);
    }
}
