package tasks;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import scope.task.CoroutineScopes;
import scope.task.QueryJob;

/**
 * The app's task scope ({@link CoroutineScopes}: a screen that runs its tasks in its own coroutine
 * scope) under the name the call-record list launches its row tasks by.
 */
public interface TaskScope extends CoroutineScopes {

    /** Its launch as Java calls it: the trailing int is the default mask (bit 1: no delay). */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static QueryJob launch(CoroutineScope host, long delayMillis, Function2 block, int mask) {
            return CoroutineScopes.LaunchKt.launch(host, delayMillis, block, mask);
        }
    }
}
