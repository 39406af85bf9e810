package lorsafen

import cn.jalvatra.android.api.user.UserInfo

/**
 * Where the voice-match square (LorsaFenSquare.runLoop) gets the next user to show in a bubble:
 * called once per bubble turn; null means nothing to show this turn (e.g. the page is hidden).
 */
typealias ListDataFlow = suspend () -> UserInfo?

/**
 * The square's running flag (LorsaFenSquare.runningFlag) as the voice-match page reads it when it
 * stops the bubbles: clearing it ends runLoop after the turn in progress.
 */
val cn.jalvatra.android.widget.LorsaFenSquare.running: java.util.concurrent.atomic.AtomicBoolean
    get() = runningFlag
