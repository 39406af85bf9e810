package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

/**
 * Starts a compiled task (a suspend lambda of a click handler) on the given dispatcher, in a scope
 * of its own: nothing cancels it when the screen that started it goes away.
 */
public final class DispatchLauncher {
    private DispatchLauncher() {
    }

    public static Job launch(CoroutineContext context, Continuation<?> task) {
        return LaunchersKt.launchOnTask(CoroutineScopeKt.CoroutineScope(context), context, task);
    }
}
