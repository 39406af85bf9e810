package app.startup2

import app.MainApplication
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class OnAppCreateContinuation(
    private val appScope: MainApplication
) : suspend (CoroutineScope) -> Unit {
    /** The form MainApplication launches it in: the app and the (unused) completion of a fresh coroutine. */
    constructor(appScope: MainApplication, completion: Continuation<*>?) : this(appScope)

    override suspend fun invoke(scope: CoroutineScope) {
        // Runs every registered initializer in list order, each awaited before the next starts.
        for (item in Startup.initializers) {
            item.initialize(appScope)
        }
    }
}
