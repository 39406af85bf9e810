package app.lifecycle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/** Scopes the view models launch their loads in. */
object AppContainer {

    /** The scope of [viewModel]: cancelled when the view model is cleared. */
    fun scope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /** The same scope, in the static form Java screens call (the like list's load-more). */
    @JvmStatic
    fun viewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
