package visitor

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.chat2.ChatRepo

/**
 * The count of new visitors ("who saw me"), as the latest IM heartbeat reports it.
 */
class VisitorViewModel : ViewModel() {
    val visitorNew: LiveData<Long> = ChatRepo.newVisitorTotalLiveData
}
