package app.login

/**
 * When the last SMS code was sent, in seconds since the epoch (0 while none was sent in this run).
 * The mobile login page resumes its send-code countdown from it.
 */
object SmsTimer {
    var lastTimestamp: Long = 0L
}
