/*
 * Singleton NetworkListener for the TCP connection. Of its callbacks, only onPing acts, reporting
 * a "TCP_AUTH" status of false to the client socket holder; the rest check their argument for null
 * and return.
 */
package app.tcp2;

import androidx.lifecycle.Observer;
import app.net.NetworkListener;
import app.net.Response2;

import com.google.protobuf.MessageLite;

import im.client.ClientSocketApi;

import kotlin.jvm.internal.Intrinsics;

import pb.base.HeartBeatResponse;

import pub.fury.meta.Failure;
import pub.fury.network.tcp.define.TcpClient;

public final class TcpListener implements NetworkListener {

    public static final TcpListener INSTANCE = new TcpListener();

    /**
     * Shared status observer, created once when the class loads.
     */
    public static final Observer<Boolean> POOL = new CallStatusObserver();

    @Override
    public final void onConnected() {

    }

    @Override
    public final void onPing(long time) {
        // Reads the holder's instance on each ping. If none has been set yet, the call throws
        // UninitializedPropertyAccessException instead of notifying.
        ClientSocketApi manager = ClientSocketApi.ClientSocketHolder.instance;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("managerEx");
            throw null;
        }
        // Sent on every ping, whatever the time value.
        manager.notifyStatus("TCP_AUTH", false);
    }

    @Override
    public final void onHeartbeat(HeartBeatResponse heartBeatResponse){
        Intrinsics.checkNotNullParameter(heartBeatResponse, "heartbeat");
    }

    @Override
    public final void onResponse(Response2<MessageLite> response) {
        Intrinsics.checkNotNullParameter(response, "message");
    }

    @Override
    public final void onFailure(Failure failure) {
        Intrinsics.checkNotNullParameter(failure, "failure");
    }

    @Override
    public final void onStateChanged(TcpClient.TcpClientState tcpClientState) {
        Intrinsics.checkNotNullParameter(tcpClientState, "state");
    }
}
