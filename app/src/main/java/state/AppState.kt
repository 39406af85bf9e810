package state

import androidx.lifecycle.LiveData
import sayhi.SayHiSources

/** The ralla-lia page's say-hi settings: the source its greetings report. */
object AppState {
    val session: LiveData<String>
        get() = SayHiSources.rallaLiaLiveData
}
