/*
 * Runs a block on the main dispatcher with the service as its Context receiver, suspending the
 * caller until the block is done.
 */
package app.call.service

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pub.fury.im.call.service.RtcFGService

private suspend fun RtcFGService.runOnMain(block: suspend Context.() -> Unit) {
    withContext(Dispatchers.Main) {
        block(this@runOnMain)
    }
}
