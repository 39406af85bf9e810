/*
 * Tracks connectivity through a single ConnectivityManager callback instance. It records the
 * latest availability in the static connected flag and passes the same value to an optional static
 * listener. onAvailable and onLost each set the flag and then call the listener.
 * onCapabilitiesChanged only logs which transport branch matched and changes neither. The callback
 * has effect only once it is registered with a ConnectivityManager.
 */
package app.ui3;

import kotlin.jvm.functions.Function1;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

public final class NetworkStateMonitor extends ConnectivityManager.NetworkCallback {
    public static final NetworkStateMonitor INSTANCE;
    public static final AtomicBoolean connected;
    public static Function1<? super Boolean, Unit> listener;

    static {
        NetworkStateMonitor networkStateMonitor = new NetworkStateMonitor();
        INSTANCE = networkStateMonitor;
        // Starts true, so connectivity is assumed until the first callback says otherwise.
        connected = new AtomicBoolean(true);
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        super.onAvailable(network);
        connected.set(true);
        // The listener is read once into a local, so a reassignment between the null check and the
        // call cannot cause a NullPointerException.
        Function1<? super Boolean, Unit> function1 = listener;
        if (function1 != null) {
            function1.invoke(true);
        }
    }

    @Override 
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        Intrinsics.checkNotNullParameter(network, "network");
        Intrinsics.checkNotNullParameter(networkCapabilities, "networkCapabilities");
        super.onCapabilitiesChanged(network, networkCapabilities);
        // Nothing is logged unless the network has this capability. The nested transport checks
        // pick one of three messages, and each is written only while that static boolean is true.
        if (networkCapabilities.hasCapability(16)) {
            if (networkCapabilities.hasTransport(1)) {
                if (com.google.gson.internal.g_2.a) {
                    String klog = "onCapabilitiesChanged: 网络类型为wifi";
                    String str = klog;
                    Log.v("NET", str.toString());
                }
            } else if (networkCapabilities.hasTransport(0)) {
                if (com.google.gson.internal.g_2.a) {
                    String klog2 = "onCapabilitiesChanged: 蜂窝网络";
                    String str2 = klog2;
                    Log.v("NET", str2.toString());
                }
            } else if (com.google.gson.internal.g_2.a) {
                String klog3 = "onCapabilitiesChanged: 其他网络";
                String str3 = klog3;
                Log.v("NET", str3.toString());
            }
        }
    }

    @Override 
    public final void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        super.onLost(network);
        // Mirrors onAvailable with false after the superclass call, so a listener always sees the
        // flag already updated.
        connected.set(false);
        Function1<? super Boolean, Unit> function1 = listener;
        if (function1 != null) {
            function1.invoke(false);
        }
    }
}
