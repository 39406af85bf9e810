package app.async

/** Waiting for the result of a suspending step from a page's task. */
object CoroutineUtils {
    /** Runs [block] in the caller's coroutine and hands back what it returns. */
    suspend fun awaitResult(block: suspend () -> Any?): Any? = block()
}
