package app.lifecycle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/** The view model's own scope (viewModelScope): its tasks end when the view model is cleared. */
val ViewModel.scope: CoroutineScope
    get() = viewModelScope
