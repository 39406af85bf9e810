package im.client

/**
 * The auth completion step that runs once the client is authorized: the heartbeat starts again
 * half a second later (as the compiled `onAuthorized` routine, [AuthorizedRoutine], does).
 */
class AuthCompleteCoroutine(private val clientManager: ClientManager) {
    suspend fun execute() {
        clientManager.scheduleHeartbeat(500L)
    }
}
