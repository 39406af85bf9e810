/*
 * If the view model's target-message flag is set, waits 10 seconds (10 × 1000 ms) and then clears
 * it; otherwise returns at once.
 */
package app.party

import android.util.Log
import com.google.gson.internal.g_2
import kotlinx.coroutines.delay

class ResetTargetMessageTask(val viewModel:PartySessionVM) {
    suspend fun run() {
        if (viewModel.handlingTargetMsg.get()) {
            delay(10 * 1000)
            viewModel.handlingTargetMsg.set(false)
            if (g_2.c) {
                Log.i("PartySessionVM/P", "finish target message id handle process")
            }
        }
    }
}
