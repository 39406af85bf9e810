package app.tcp2;

import androidx.lifecycle.Observer;

import im.client.ClientSocketApi;

import kotlin.jvm.internal.Intrinsics;

/**
 * The observer role of app.match2.CompositeListener (an R8 merge of several listeners, most of them material 1.8
 * types this build lacks): while the connection is available it reports the device as free for calls, else busy.
 */
public final class CallStatusObserver implements Observer<Boolean> {

    @Override
    public void onChanged(Boolean available) {
        ClientSocketApi api = ClientSocketApi.Holder.instance;
        if (api == null) {
            Intrinsics.throwUninitializedPropertyAccessException("managerEx");
            throw null;
        }
        api.notifyStatus(Intrinsics.areEqual(available, Boolean.TRUE) ? "CALL_FREE" : "CALL_BUSY", true);
    }
}
