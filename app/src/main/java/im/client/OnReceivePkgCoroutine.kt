package im.client

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

private suspend fun ClientManager.onReceivePkg() {
    // Receiving a package starts a reconnect, and this suspends until reconnectWithBackoff
    // returns.
    reconnectWithBackoff()
}

/**
 * The compiled block ReadFailureHandler launches on the manager after a read failure
 * (`launch(manager, ..., OnReceivePkgCoroutine(manager, null))`): runs [onReceivePkg].
 */
class OnReceivePkgCoroutine(
  private val manager: ClientManager,
  @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {
  override fun invoke(scope: Any?, completion: Any?): Any? {
    val block: suspend () -> Unit = { manager.onReceivePkg() }
    @Suppress("UNCHECKED_CAST")
    return block.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
  }
}
