package sayhi

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The source the user timeline's say-hi reports (route "timeline"), named after its route like
 * the entries of [SayHiSources].
 */
val liveData: LiveData<String> = MutableLiveData("timeline")
