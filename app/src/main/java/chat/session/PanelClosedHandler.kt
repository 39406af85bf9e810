package chat.session

import android.util.Log
import com.google.gson.internal.g_2

/** Logs that the chat page's panels closed. */
internal object PanelClosedHandler : () -> Unit {
    override fun invoke() {
        if (g_2.b) Log.d("ChatSessionPage", "panel closed")
    }
}
