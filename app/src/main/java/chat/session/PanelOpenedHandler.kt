package chat.session

import android.util.Log
import com.google.gson.internal.g_2

/** Logs that a panel of the chat page opened. */
internal object PanelOpenedHandler : () -> Unit {
    override fun invoke() {
        if (g_2.b) Log.d("ChatSessionPage", "panel opened")
    }
}
