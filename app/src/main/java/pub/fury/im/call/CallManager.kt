package pub.fury.im.call

import androidx.lifecycle.Observer
import app.ui.base.BaseRouterActivity
import listeners.CallMessageListener

/** Connects the host activity to the incoming call messages. */
object CallManager {

    /**
     * Hands each call message to [listener] while [activity] lives: the listener joins
     * CallMessageManager.callLiveData when the activity is created and leaves it when it is
     * destroyed.
     */
    fun init(activity: BaseRouterActivity, listener: Observer<*>) {
        activity.lifecycle.addObserver(`CallManager$init$1`(CallMessageListener(listener), activity))
    }
}
