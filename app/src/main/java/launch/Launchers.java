package launch;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import scope.task.CoroutineScopes;
import scope.task.QueryJob;

/**
 * The launch form a screen's click handlers reach through their LaunchScope (the interface's
 * default method): the task runs in the screen's scope, see CoroutineScopes.LaunchKt.launch.
 */
public final class Launchers {
    private Launchers() {
    }

    public static final class Defaults {
        private Defaults() {
        }

        /** mask is the usual default mask: bit 1 starts the task at once, ignoring delayMillis. */
        public static QueryJob launch(CoroutineScope host, long delayMillis, Function2 block, int mask) {
            return CoroutineScopes.LaunchKt.launch(host, delayMillis, block, mask);
        }
    }
}
