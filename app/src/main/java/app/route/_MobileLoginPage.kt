package app.route

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * The calls billed in this process, counted by kind: CallBillingHandler adds one per call and
 * keeps [moreVoiceCalls] true while voice calls are at least as many as video calls.
 */
@Suppress("ClassName")
internal object _MobileLoginPage {
    val voiceCallCount = AtomicInteger(0)
    val videoCallCount = AtomicInteger(0)
    val moreVoiceCalls = AtomicBoolean(true)
}
