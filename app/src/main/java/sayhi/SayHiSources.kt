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

    /** The nearby feed (route recommends). */
    val recommendsLiveData: LiveData<String> = MutableLiveData("recommends")

    /** The party room's member avatars (route sessionParty). */
    val partyLiveData: LiveData<String> = MutableLiveData("sessionParty")

    /** The "who saw me" list (route mineTia). */
    val mineTiaLiveData: LiveData<String> = MutableLiveData("mineTia")

    /** A user's ralla-lia page (route userRallaLia). */
    val rallaLiaLiveData: LiveData<String> = MutableLiveData("userRallaLia")

    /** The voice-call tab of the users page (UsersVoiceCallFragment, a tab without a route of its own). */
    val voiceCallLiveData: LiveData<String> = MutableLiveData("voiceCall")

    /** Another user's page (route user). */
    val userLiveData: LiveData<String> = MutableLiveData("user")
}

/** The source the quick say-hi inbox sends its greetings with. */
val sayHiLiveData: LiveData<String>
    get() = SayHiSources.ralteTorLiveData

/** The batch say-hi dialog's settings: the source its greetings report. */
object SayHiConfig {
    val source: LiveData<String>
        get() = SayHiSources.dialogLiveData
}

/** The source the nearby feed's say-hi button sends its greetings with. */
val helloSayFrom: LiveData<String>
    get() = SayHiSources.recommendsLiveData

/** The source the voice-call tab's say-hi button sends its greetings with. */
val lifecycleOwner: LiveData<String>
    get() = SayHiSources.voiceCallLiveData

/** The party room's say-hi settings: the source its greetings report. */
object SayHiState {
    val liveData: LiveData<String>
        get() = SayHiSources.partyLiveData
}

/** The source the user page's say-hi (app.userdetail.SayHiCoroutine) sends its greetings with. */
val owner: LiveData<String>
    get() = SayHiSources.userLiveData
