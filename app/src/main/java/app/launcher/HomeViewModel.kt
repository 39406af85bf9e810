package app.launcher

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State of the home frame shared with its tabs: whether the chat tab is the selected one.
 * HomePage writes it from the bottom bar (ChatMenuLambda); the unread avatar hides while it is true.
 */
class HomeViewModel : ViewModel() {
    @JvmField
    val chatSelected = MutableLiveData(false)
}
