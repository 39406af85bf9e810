package sayhi

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The "source" the say-hi request (sns/titan/sayhi) reports: where the greeting was sent from.
 * Each entry point keeps its own value, named after its route; PayMgr.sayHi reads the value.
 */
object SayHiSources {
    /** The friends list (relation tab). */
    val friendLiveData: LiveData<String> = MutableLiveData("friend")

    /** The "who likes me" / "I like" lists. */
    val likeLiveData: LiveData<String> = MutableLiveData("like")

    /** The quick say-hi inbox (route ralteTor). */
    val ralteTorLiveData: LiveData<String> = MutableLiveData("ralteTor")

    /** The batch say-hi dialog to recommended users (route sayhi). */
    val dialogLiveData: LiveData<String> = MutableLiveData("sayhi")
}

/** The source the quick say-hi inbox sends its greetings with. */
val sayHiLiveData: LiveData<String>
    get() = SayHiSources.ralteTorLiveData

/** The batch say-hi dialog's settings: the source its greetings report. */
object SayHiConfig {
    val source: LiveData<String>
        get() = SayHiSources.dialogLiveData
}
