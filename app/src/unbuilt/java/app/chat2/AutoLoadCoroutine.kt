package app.chat2

import android.util.Log
import coroutine.DispatcherProvider

/**
 * Waits 500 ms, then only logs; nothing is loaded here.
 */
private suspend fun autoLoadChatList() {
    DispatcherProvider.delay(500)
    Log.i("OKIM", "auto load chat list after restart")
}
