package result;

import kotlin.ResultKt;

/** The result step of the compiled pay tasks: a coroutine resumed with a failure throws it again. */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
