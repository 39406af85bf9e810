package app.result

import pub.fury.meta.Failure

/**
 * The end of a task run through CoroutineUtils.awaitResult: it succeeded with a value, or failed
 * with the failure to show.
 */
sealed class Outcome {

    class Succeeded(val value: Any?) : Outcome()

    class Failed(val failure: Failure) : Outcome()

    /** Runs [block] with the value of a success; a failure skips it. */
    suspend fun onSuccess(block: suspend (Any?) -> Unit): Outcome {
        if (this is Succeeded) {
            block(value)
        }
        return this
    }

    companion object {
        /** The outcome of a [Result]: its value, or its failure. */
        fun of(result: Result<*>): Outcome = when (result) {
            is Result.Success -> Succeeded(result.value)
            is Result.Error -> Failed(result.error)
        }
    }
}
