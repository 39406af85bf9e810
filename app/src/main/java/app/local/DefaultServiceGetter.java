/*
 * Shared, stateless supplier that reads PendingQueue.pending on every invocation, so callers get
 * the field's current value rather than one captured when the instance was built.
 */
package app.local;

import app.launcher.PendingQueue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultServiceGetter extends Lambda implements Function0 {
    public static final DefaultServiceGetter INSTANCE = new DefaultServiceGetter();

    public DefaultServiceGetter() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return PendingQueue.pending;
    }
}
