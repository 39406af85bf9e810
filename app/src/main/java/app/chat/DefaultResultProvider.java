/*
 * Returns PendingQueue.pending on every call; it keeps no state, so everyone shares the single
 * INSTANCE.
 */
package app.chat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.launcher.PendingQueue;

public final class DefaultResultProvider extends Lambda<Object> implements Function0<Object> {
    public static final DefaultResultProvider INSTANCE = new DefaultResultProvider();

    public DefaultResultProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return PendingQueue.pending;
    }
}
