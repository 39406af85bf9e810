package location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The say-hi source (see sayhi.SayHiSources) the moments' thumb-up list (route feedThumbUp) sends
 * its follow greetings with.
 */
object CacheFactory {
    val sn: LiveData<String> = MutableLiveData("feedThumbUp")
}
