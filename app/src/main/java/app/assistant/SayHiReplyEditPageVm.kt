package app.assistant

import androidx.lifecycle.ViewModel

/**
 * The say-hi reply page's view model as its Java upload callbacks see it: once a text or voice
 * reply went up they reload the page's list.
 */
abstract class SayHiReplyEditPageVm : ViewModel() {

    /** Reloads the page's reply list. */
    abstract fun refresh()
}
