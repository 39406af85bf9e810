package im.client

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class DoRequestCoroutine(private val manager: ClientManager) : Function2<Any?, Any?, Any?> {

    /** The form WriteFailureHandler launches: `launch(manager, ..., DoRequestCoroutine(manager, null))`. */
    constructor(manager: ClientManager, completion: Continuation<*>?) : this(manager)

    /** Runs [invoke] on the continuation the launch hands over. */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val block: suspend () -> Unit = { invoke() }
        @Suppress("UNCHECKED_CAST")
        return block.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
    }

    suspend operator fun invoke() {
        // This only runs the manager's reconnect with backoff. No request is sent here.
        manager.reconnectWithBackoff()
    }
}
