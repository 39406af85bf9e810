package lorsafen

import cn.jalvatra.android.api.user.UserInfo

/**
 * Where the voice-match square (LorsaFenSquare.runLoop) gets the next user to show in a bubble:
 * called once per bubble turn; null means nothing to show this turn (e.g. the page is hidden).
 */
typealias ListDataFlow = suspend () -> UserInfo?
