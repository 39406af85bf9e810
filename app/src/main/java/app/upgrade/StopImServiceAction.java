/*
 * Shuts down the IM foreground service for a SplashPage, then finishes the page's activity task.
 * When AppContainer.misc enables the foreground service, it does four things in order. It unbinds
 * if the started flag is set, stops the foreground state and cancels the app's notifications,
 * clears the static instance, and stops the service by intent. Failures in the notification and
 * stop steps are swallowed. The task is finished whether or not the service was enabled.
 */
package app.upgrade;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.util.Log;

import app.AppContainer;

import kotlin.jvm.internal.Intrinsics;

import im.config.ImMiscConfig;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

import pub.fury.im.core.IMAndroidFGService;
import androidx.core.app.NotificationManagerCompat;

public final class StopImServiceAction extends Lambda implements Function0 {

    public final SplashPage page;

    public StopImServiceAction(SplashPage page) {
        super(0);
        this.page = page;
    }

    @Override
    public final Object invoke() {
        // requireContext throws IllegalStateException when the page is not attached, so this must
        // run while the page is attached.
        final Context context = page.requireContext();
        if (context != null) {
            final AtomicBoolean started = IMAndroidFGService.started;
            final ImMiscConfig misc = AppContainer.misc;
            // misc must be assigned before this runs; otherwise
            // UninitializedPropertyAccessException is thrown.
            if (misc == null) {
                Intrinsics.throwUninitializedPropertyAccessException("misc");
                throw null;
            }
            if (misc.enableFgService) {
                // 解绑
                AtomicBoolean bound = IMAndroidFGService.started;
                // Unbinding is gated on the started flag because unbindService throws
                // IllegalArgumentException for a connection that is not registered.
                if (bound.get()) {
                    if (com.google.gson.internal.g_2.c) Log.i("NET/IM", "unbind im fg service.".toString());
                    try {
                        if (false) throw (RemoteException) null;
                        context.unbindService(IMAndroidFGService.connection);
                    } catch (RemoteException e) {
                        bound = IMAndroidFGService.started;
                    } catch (Throwable th) {
                        // The flag is cleared even when unbinding throws; the error then leaves
                        // invoke, skipping the stop steps and the finish.
                        IMAndroidFGService.started.set(false);
                        throw th;
                    }
                    // After a normal unbind, clearing the flag keeps a later call from unbinding
                    // again.
                    bound.set(false);
                }
                try {
                    if (com.google.gson.internal.g_2.c) {
                        Log.i("NET/IM", "stop im foreground service notification.".toString());
                    }
                    Service service = IMAndroidFGService.instance;
                    if (service != null) service.stopForeground(1);
                    // cancelAll removes every notification this app has posted, not only the
                    // service's own.
                    NotificationManagerCompat.from(context).cancelAll();
                } catch (Exception e) {
                }
                // 清除服务实例
                IMAndroidFGService.instance = null;
                try {
                    if (com.google.gson.internal.g_2.c) Log.i("NET/IM", "stop im foreground service.".toString());
                    context.stopService(new Intent(context, IMAndroidFGService.class));
                } catch (Exception e) {
                }
            }
            Activity activity = page.getActivity();
            // finishAndRemoveTask also removes the task from recents; this is skipped if the page
            // has no activity.
            if (activity != null) activity.finishAndRemoveTask();
        }
        return Unit.INSTANCE;
    }

}
