/*
 * Zero-argument function that reacts to a connectivity change while the IM foreground service
 * instance exists. It connects the IM client when connected is true and disconnects it otherwise.
 */
package app.network;

import android.util.Log;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.google.gson.internal.g_2;

import im.client.ClientManager;

import pub.fury.im.core.IMAndroidFGService;

public final class NetworkRestoreTask extends Lambda implements Function0 {

    public final boolean connected;

    public NetworkRestoreTask(final boolean connected) {
        super(0);
        this.connected = connected;
    }

    @Override
    public Object invoke() {
        // With no service instance, nothing happens and only Unit is returned.
        if (IMAndroidFGService.instance != null) {
            if (connected) {
                // Logs "network restored" only when the flag is set, then connects.
                if (g_2.e) Log.w("NET/IM/TCP", "网络已恢复");
                ClientManager.Companion.getInstance().connect(null);
            } else {
                // Logs "network disconnected" only when the flag is set, then disconnects.
                if (g_2.e) Log.w("NET/IM/TCP", "网络已断开");
                ClientManager.Companion.getInstance().disconnect(null);
            }
        }
        return Unit.INSTANCE;
    }
}
