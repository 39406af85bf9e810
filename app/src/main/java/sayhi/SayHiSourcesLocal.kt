package sayhi

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The say-hi sources of the Local tab's pages (PayMgr.sayHi reports them with the greeting), each
 * named after the page's route like the entries of SayHiSources.
 */

/** The same-city page (route city, app.local.NearbyFragment). */
val sayHiLocationFrom: LiveData<String> = MutableLiveData("city")

/** The recommended users page of the Local tab (route recommends, app.local.NearbyFeedFragment). */
val helloSayFrom: LiveData<String> = MutableLiveData("recommends")

/** The recommend list of the Local tab (app.local.LocalRecommendFragment). */
object SayHiSource {
    val defaultSource: LiveData<String> = MutableLiveData("recommend")
}

/** The voice-call users list of the Local tab (app.voicecall.UsersVoiceCallFragment). */
val lifecycleOwner: LiveData<String> = MutableLiveData("voiceCall")
