package core;

import androidx.lifecycle.ViewModel;

import app.AppContainer;
import im.config.ImMiscConfig;

import kotlinx.coroutines.CoroutineScope;

/**
 * The app-wide IM settings under the name the party screens read them by: the same objects as
 * {@link AppContainer}.
 */
public final class AppGlobals {
    /** The IM misc settings; MainActivity sets it at start together with AppContainer.misc. */
    public static ImMiscConfig misc;

    private AppGlobals() {
    }

    /** The coroutine scope of [viewModel] (its viewModelScope), as {@link AppContainer#scopeOf}. */
    public static CoroutineScope scopeOf(ViewModel viewModel) {
        return AppContainer.scopeOf(viewModel);
    }
}
