/*
 * Waits 500 ms, then logs that the chat list auto-loads.
 */
package app.chat2

import android.util.Log

private suspend fun autoLoadChatList() {
    kotlinx.coroutines.delay(500)
    Log.i("OKIM", "auto load chat list after restart")
}
