/*
 * Suspends through five one-minute delays, checking for cancellation after each one. It then
 * merges the given pop-up into RealTimePopUpController and logs when g_2.b is set.
 */
package app.launcher

import popup.PopUp
import android.util.Log
import cn.jalvatra.android.features.alert.helper.RealTimePopUpController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

// Waits five minutes, then hands the check-in pop-up to the controller
suspend fun CoroutineScope.delayAddCheckIn(popUp: PopUp) {
    repeat(5) {
        delay(60 * 1000)
        ensureActive()
    }
    // Reached only if the scope stayed active for all five minutes.
    RealTimePopUpController.mergeLevelUpPopUps(listOf(popUp))
    if (com.google.gson.internal.g_2.b) {
        Log.d("PLAYGROUND", "add check in to popup controller")
    }
}
