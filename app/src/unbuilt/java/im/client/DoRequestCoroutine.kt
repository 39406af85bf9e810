package im.client

class DoRequestCoroutine(private val manager: ClientManager) {

    suspend operator fun invoke() {
        // This only runs the manager's reconnect with backoff. No request is sent here.
        manager.reconnectWithBackoff()
    }
}
