package app.assistant

import androidx.lifecycle.viewModelScope
import app.api.callApiV2
import app.me.UserViewModel
import kotlinx.coroutines.launch
import remote.AssistantService

/**
 * Sends the auto-reply switch to the server ("open" / "close"); the user setting is reloaded
 * afterwards either way, so the toggle shows what the server holds.
 */
fun UserViewModel.setMessengerEnabled(enabled: Boolean) {
    viewModelScope.launch {
        callApiV2(null) { sid: String ->
            AssistantService.setAssistantStatus(sid, if (enabled) "open" else "close")
        }
        refreshAsync()
    }
}
