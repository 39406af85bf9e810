/*
 * Lifecycle observer that ties a call-message listener to an activity's lifetime. On create it
 * subscribes the listener to the shared call LiveData, and on destroy it unsubscribes it and
 * removes itself from the activity's lifecycle.
 */
package pub.fury.im.call;

import app.ui.base.BaseRouterActivity;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleOwner;

import zenvarix.CallMessageManager;

import listeners.CallMessageListener;

import pb.chat.ChatMessage;

public final class CallManager$init$1 implements DefaultLifecycleObserver {
    public final Observer<ChatMessage> callListener;
    public final BaseRouterActivity activity;

    @Override
    public final void onCreate(LifecycleOwner owner) {
        // observeForever ignores lifecycle state, so the matching removeObserver in onDestroy is
        // the only thing that stops delivery.
        CallMessageManager.callLiveData.observeForever(callListener);
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        CallMessageManager.callLiveData.removeObserver(callListener);
        // Removal uses the stored activity's lifecycle rather than the owner argument, so the
        // observer must be registered on that same activity.
        activity.getLifecycle().removeObserver(this);
    }

    public CallManager$init$1(CallMessageListener listener, BaseRouterActivity routerActivity) {
        this.callListener = listener;
        this.activity = routerActivity;
    }
}
