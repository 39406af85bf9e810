package scope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import scope.task.CoroutineScopes;
import scope.task.QueryJob;

/**
 * A host that runs tasks in its own coroutine scope, in the static form the Java click handlers
 * call (see scope.task.CoroutineScopes: the task starts on the main thread and ends with its host).
 */
public interface LaunchScope {

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /**
         * Starts block as a task of host after delayMillis; the trailing int is the usual default
         * mask (bit 1: no delay, the task starts at once).
         */
        public static QueryJob launch$default(CoroutineScope host, long delayMillis,
                Function2<? super scope.task.LaunchScope, ? super Continuation<? super Unit>, ?> block, int mask) {
            return CoroutineScopes.LaunchKt.launch(host, delayMillis, block, mask);
        }
    }
}
