package app.state

import androidx.lifecycle.LiveData
import sayhi.SayHiSources

/** The app-wide values the "like" page (route like, app.local.LikeFragment) sends with a say-hi. */
object AppState {
    /** The source a say-hi from the like page reports. */
    val liveData: LiveData<String>
        get() = SayHiSources.likeLiveData
}
