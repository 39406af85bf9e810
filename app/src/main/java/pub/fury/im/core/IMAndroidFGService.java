/*
 * Foreground service that keeps the IM client connected. On create it promotes itself to the
 * foreground with a notification from the app's notify config and asks the ClientManager singleton
 * to connect; on unbind it disconnects. Binding returns a LocalBinder whose outer field points
 * back at the service. The static connection uses that field to record the instance and, if a user
 * is already logged in, tells the client manager.
 */
package pub.fury.im.core;

import android.app.Notification;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import app.AppContainer;

import com.google.gson.internal.g_2;

import im.client.ClientManager;

import im.config.ImMiscConfig;
import im.config.ImNotifyConfig;

import app.platform.AndroidVersion;

import java.util.concurrent.atomic.AtomicBoolean;

public class IMAndroidFGService extends Service {

    @Override
    public final void onCreate() {
        super.onCreate();
        try {
            // API 26 and above use the configured notice builder, called with this service; older
            // versions post an empty Notification under the same id.
            if (AndroidVersion.sdkInt >= 26) {
                ImNotifyConfig notify = AppContainer.notifyConfig;
                startForeground(notify.fgNoticeId, notify.fgNotice.invoke(IMAndroidFGService.this));
            } else {
                ImNotifyConfig notify = AppContainer.notifyConfig;
                startForeground(notify.fgNoticeId, new Notification());
            }

            if (g_2.c) {
                String message = "on start connect";
                if (message != null) {
                    Log.i("NET/IM", message);
                }
            }
            // Runs only after startForeground returns. If either step throws, the exception is
            // logged and the service stays up without connecting.
            ClientManager.getInstance().connect(null);
        } catch (Exception e) {
            // startup failures are logged
            Log.e("NET/IM", "im service start failed", e);
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // A new binder is made for each bind call, and every one refers to this same service
        // object.
        return new LocalBinder();
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        if (g_2.c) {
            String message = "on unbind";
            if (message != null) {
                Log.i("NET/IM", message);
            }
        }
        // Disconnects before super.onUnbind, whose default result false means onRebind is not
        // called on a later bind.
        ClientManager.getInstance().disconnect(null);
        return super.onUnbind(intent);
    }

    public static IMAndroidFGService instance;
    public static final AtomicBoolean started = new AtomicBoolean(false);

    public static final ServiceConnection connection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName name, IBinder service) {
            if (g_2.c) {
                String message = "im service started";
                if (message != null) {
                    Log.i("NET/IM", message);
                }
            }
            // A binder that is not a LocalBinder sets instance to null instead of throwing.
            LocalBinder binder = service instanceof LocalBinder ? (LocalBinder) service : null;
            instance = binder != null ? binder.outer : null;
            ImMiscConfig misc = AppContainer.misc;
            // Login is checked at bind time, so a user who logged in before the service came up
            // still triggers onUserLoggedIn.
            if (misc.userService.isLoggedIn()) {
                ClientManager.getInstance().onUserLoggedIn();
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName name) {
            // Only logs; instance keeps its last value after the service disconnects.
            if (g_2.c) {
                String message = "im service disconnected";
                if (message != null) {
                    Log.i("NET/IM", message);
                }
            }
        }
    };

    /**
     * The connection the app binds this service with; MainActivity checks it before it starts the
     * service.
     */
    public static final ServiceConnection service = connection;

    public final class LocalBinder extends Binder {
        /**
         * Captures the enclosing service at the moment the binder is created.
         */
        final IMAndroidFGService outer = IMAndroidFGService.this;
    }
}
