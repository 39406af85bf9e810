/*
 * Invoking it just runs the client manager's reconnectWithBackoff.
 */
package im.client

class DoRequestAsyncCoroutine(private val manager: ClientManager) {

    suspend operator fun invoke() {
        manager.reconnectWithBackoff()
    }
}
