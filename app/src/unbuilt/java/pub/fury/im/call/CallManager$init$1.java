package pub.fury.im.call;

import app.ui.base.BaseRouterActivity;

import androidx.lifecycle.b0_2;
import androidx.lifecycle.d_2;
import androidx.lifecycle.t_2;

import zenvarix.CallMessageManager;

import listeners.CallMessageListener;

import pb.chat.ChatMessage;

/**
 * Links callListener to CallMessageManager.callLiveData for the lifetime of the activity.
 */
public final class CallManager$init$1 implements d_2 {
    public final b0_2<ChatMessage> callListener;
    public final BaseRouterActivity activity;

    @Override
    public final void b(t_2 owner) {
        CallMessageManager.callLiveData.f(callListener);
    }

    @Override
    public final void onDestroy(t_2 owner) {
        // The listener leaves callLiveData, then this observer leaves the activity's
        // lifecycleRegistry, so it serves only one lifecycle.
        CallMessageManager.callLiveData.i(callListener);
        activity.lifecycleRegistry.c(this);
    }

    public CallManager$init$1(CallMessageListener listener, BaseRouterActivity routerActivity) {
        this.callListener = listener;
        this.activity = routerActivity;
    }
}
