package app.cache;

import kotlin.jvm.functions.Function1;

public final class ListenerHolder {
    /**
     * A single global slot that is null until assigned. Assigning it replaces the previous
     * listener.
     */
    public static Function1<? super String, Boolean> listener;

    /**
     * Asks the listener whether sn names a VIP product (the pay flow's snTypeChecker); false
     * while no listener is assigned.
     */
    public static boolean snTypeChecker(String sn) {
        Function1<? super String, Boolean> checker = listener;
        return checker != null && Boolean.TRUE.equals(checker.invoke(sn));
    }
}
