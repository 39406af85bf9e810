package sayhi

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/*
 * The say-hi sources of the Local tab's other pages (PayMgr.sayHi reports them with the greeting),
 * named after the page's route like the entries of SayHiSources. helloSayFrom (route recommends)
 * and lifecycleOwner (the voice-call list) stand in SayHiSources.kt.
 */

/** The same-city page (route city, app.local.NearbyFragment). */
val sayHiLocationFrom: LiveData<String> = MutableLiveData("city")

/** The recommend list of the Local tab (app.local.LocalRecommendFragment). */
object SayHiSource {
    val defaultSource: LiveData<String> = MutableLiveData("recommend")
}
