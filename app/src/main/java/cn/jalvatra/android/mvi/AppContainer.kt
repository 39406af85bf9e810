package cn.jalvatra.android.mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/** Where the app's parts find the scopes their work runs in. */
object AppContainer {

    /** The scope of [viewModel]: its work ends when the view model is cleared. */
    @JvmStatic
    fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
