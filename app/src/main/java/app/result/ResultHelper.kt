package app.result

/** Error results for the steps of a task that stop it (e.g. an upload whose file can't be prepared). */
object ResultHelper {

    /** An error result whose failure has [message] (null when the step has nothing to say). */
    @Suppress("UNCHECKED_CAST")
    fun failWith(message: String?): Result<Nothing> = ResultFactoryKt.errorWithMessage(message) as Result<Nothing>
}
