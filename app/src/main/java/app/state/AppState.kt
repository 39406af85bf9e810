package app.state

import androidx.lifecycle.LiveData
import sayhi.SayHiSources

/** The say-hi source the "like" lists send their greetings with (SayHiSources.likeLiveData). */
object AppState {
    /** The "I like" list's source. */
    val liveData: LiveData<String>
        get() = SayHiSources.likeLiveData

    /** The "who likes me" list's source (the same "like" source). */
    val sourceLiveData: LiveData<String>
        get() = SayHiSources.likeLiveData
}
