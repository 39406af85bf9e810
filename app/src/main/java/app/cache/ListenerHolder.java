package app.cache;

import kotlin.jvm.functions.Function1;

public final class ListenerHolder {
    /**
     * A single global slot that is null until assigned. Assigning it replaces the previous
     * listener.
     */
    public static Function1<? super String, Boolean> listener;
}
