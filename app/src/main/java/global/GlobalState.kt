package global

import androidx.lifecycle.LiveData
import sayhi.SayHiSources

/** The "who saw me" page's say-hi settings: the source its greetings report. */
object GlobalState {
    val sharedState: LiveData<String>
        get() = SayHiSources.mineTiaLiveData
}
