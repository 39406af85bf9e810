package app.launcher

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The id of the home tab on show ("local", "discover", "chat" or "me"), kept across view rebuilds.
 */
class TabViewModel : ViewModel() {
    val selectedTab = MutableLiveData<String>()

    fun selectTab(id: String) {
        if (selectedTab.value != id) {
            selectedTab.value = id
        }
    }
}
