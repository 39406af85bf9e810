package chat.session

import android.util.Log
import com.google.gson.internal.g_2

/** Logs that the soft keyboard of the chat page closed. */
internal object KeyboardClosedHandler : () -> Unit {
    override fun invoke() {
        if (g_2.b) Log.d("ChatSessionPage", "keyboard closed")
    }
}
