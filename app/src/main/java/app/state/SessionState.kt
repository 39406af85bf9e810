package app.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The say-hi source of the moment's photo page (route "feedImageGallery"): PayMgr.sayHi reports
 * its value as where the greeting was sent from, named after the route like the entries of
 * sayhi.SayHiSources.
 */
object SessionState {
    /** The source the moment's photo page sends its greetings with. */
    val liveData: LiveData<String> = MutableLiveData("feedImageGallery")
}
