/*
 * Counts a call screen down by one second per step, then shows a toast and ends the call; for
 * timeoutS 3 the timer reads 3, 2, 1.
 */
package app.match

import android.widget.TextView
import cn.jalvatra.android.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import location.showToast

internal suspend fun FakeCallUI.countdown(timeoutS: Int) {
    (0 until timeoutS).forEach {

        if (isAdded() && isActive)
            view?.findViewById<TextView?>(R.id.timerView)?.text = "${timeoutS - it}秒后未接听，将自动挂断"

        delay(1000)
    }
    showToast("超时退出，下次记得快点哦。", true)
    delay(100)
    endCall()
}
