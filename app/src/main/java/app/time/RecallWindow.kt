package app.time

/** How long after sending (in seconds) the sender may still recall a message. */
const val RECALL_WINDOW_SECONDS = 120L

/** True while a message sent at this time (epoch seconds) may still be recalled by its sender. */
fun Long.isRecalable(): Boolean = System.currentTimeMillis() / 1000L - this <= RECALL_WINDOW_SECONDS

/** The recall-window check under the name the message list reads. */
fun Long.isInRecallWindow(): Boolean = isRecalable()
