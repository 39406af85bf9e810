package app.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * App-wide values the pages share. [liveData] holds the "source" the profile page's say-hi
 * request (sns/titan/sayhi) reports, named after its route like sayhi.SayHiSources' entries.
 */
object GlobalData {
    val liveData: LiveData<String> = MutableLiveData("user")
}
