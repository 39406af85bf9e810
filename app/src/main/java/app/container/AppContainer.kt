package app.container

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Where the feed's handlers find the scope their work runs in (the same scopes as
 * cn.jalvatra.android.mvi.AppContainer gives).
 */
object AppContainer {

    /** The scope of [viewModel]: its work ends when the view model is cleared. */
    @JvmStatic
    fun scopeOf(viewModel: ViewModel): CoroutineScope =
        cn.jalvatra.android.mvi.AppContainer.scopeOf(viewModel)
}
