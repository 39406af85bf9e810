package app;

import im.config.ImMiscConfig;
import im.config.ImNotifyConfig;
import im.config.ImSession;

import platform.PlatformConfig;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * The IM SDK's settings, set once at start-up (MainActivity) and read by the IM client, the chat
 * repository and the call code: misc (device info, foreground service, user service), the
 * notification settings, the platform settings and the signed-in session.
 */
public final class AppContainer {
    public static ImMiscConfig misc;
    public static ImNotifyConfig notifyConfig;
    public static ImSession app;
    public static PlatformConfig platformConfig;

    private AppContainer() {
    }

    /** The coroutine scope of [viewModel]: its viewModelScope, cancelled when the model is cleared. */
    public static CoroutineScope scopeOf(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /** [scopeOf] under the other name some callers use. */
    public static CoroutineScope viewModelScope(ViewModel viewModel) {
        return scopeOf(viewModel);
    }
}
