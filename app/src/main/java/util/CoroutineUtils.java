package util;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** The scope and result steps the recharge dialog's buttons (and the TCP callback) use. */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /** A new main-thread scope, one per tap. */
    public static CoroutineScope newScope() {
        return CoroutineScopeKt.MainScope();
    }

    /** Rethrows the failure a coroutine was resumed with, before it does its work. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
