/*
 * A single LiveData Observer class whose kind, fixed at construction, decides how each emitted
 * value is handled. For kind 0 the value is a Boolean, and a device-status request built from it
 * is launched through AvailableObserver. For any other kind the value is a ChatMessage and is
 * launched through CallMessageReceiver. Both launches use the stored activity as the coroutine
 * scope.
 */
package app.route;

import app.ui.base.BaseRouterActivity;

import app.call.CallMessageReceiver;
import app.call.CallState;

import androidx.lifecycle.Observer;

import app.net.Request2;

import app.message.DeviceStatusRequestKt;

import pb.base.DeviceStatusRequest;

import pb.chat.ChatMessage;

import kotlin.jvm.internal.Intrinsics;

import scope.task.CoroutineScopes;

public final class ActivityEventObserver implements Observer {
    public final int kind;
    public final BaseRouterActivity activity;

    public ActivityEventObserver(BaseRouterActivity baseRouterActivity, int i) {
        this.kind = i;
        this.activity = baseRouterActivity;
    }

    @Override
    public final void onChanged(Object t) {
        int i = this.kind;
        BaseRouterActivity activity = this.activity;
        // The caller must pair kind with the LiveData's value type; a mismatched value fails the
        // cast with a ClassCastException.
        switch (i) {
            case 0:
                Boolean bool = (Boolean) t;
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Request2<DeviceStatusRequest> request = DeviceStatusRequestKt.buildDeviceStatusRequest(new DeviceStatusSetter(bool));
                CoroutineScopes.LaunchKt.launch(activity, 0L, new AvailableObserver(request, null), 7);
                return;
            default:
                ChatMessage chatMessage = (ChatMessage) t;
                CallState callState = CallState.instance;
                Intrinsics.checkNotNullParameter(activity, "$activity");
                CoroutineScopes.LaunchKt.launch(activity, 0L, new CallMessageReceiver(chatMessage, activity, null), 7);
                return;
        }
    }
}
