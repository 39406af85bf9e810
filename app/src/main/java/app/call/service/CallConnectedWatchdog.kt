/*
 * Watches a connected call and leaves the room once either side is no longer present. While the
 * coroutine stays active, it polls the shared local and remote presence flags every eight seconds.
 */
package app.call.service

import android.util.Log
import app.call.trackCallEventAsync
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import location.showResToast
import pub.fury.im.R
import pub.fury.im.call.service.RtcFGService

private suspend fun RtcFGService.CallConnectedWatchdog() {
    while (isActive) {
        if (remoteInRoom.get() && localInRoom.get()) {
            Log.v("OKIM/CALL", "connection status normal")
            delay(8000L)
            continue
        }

        Log.v("OKIM/CALL", "connection status issue: c[${localInRoom.get()}] r[${remoteInRoom.get()}], exit room")
        // Remote absence is checked first, so when both sides are gone the remote timeout toast
        // and the reason "remote" are used.
        if (!remoteInRoom.get()) {
            R.string.exit_room_reason_remote_timeout.showResToast()
        } else if (!localInRoom.get()) {
            R.string.exit_room_reason_call_timeout.showResToast()
        }
        trackCallEventAsync(message, "onCallHeartbeatDisconnect") {
            if (!remoteInRoom.get()) {
                put("reason", "remote")
            } else {
                put("reason", "local")
            }
        }
        exitRoom(reason = 4)
        break
    }
}
