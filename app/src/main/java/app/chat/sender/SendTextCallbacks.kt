package app.chat.sender

import pub.fury.meta.Failure

/**
 * The text send's success step: the sender's handler is told the send is done, with no failure
 * (null).
 */
fun SendTextMessageJob(onFailure: (Failure?) -> Any?): suspend () -> Unit = {
    onFailure(null)
}

/** The text send's failure step: the sender's handler is told the failure. */
fun SendTextFailureCallback(onFailure: (Failure?) -> Any?): suspend (Failure) -> Unit = { failure ->
    onFailure(failure)
}
