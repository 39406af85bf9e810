/*
 * Runs one blocking TCP connect for a TcpSocketClient on a pool thread, then reports the outcome
 * through the supplied action. On success, the connected socket is stored on the client, the state
 * moves to CONNECTED, and the callback gets a Result.Success wrapping the socket. On any
 * exception, the fresh socket is closed, the state becomes CONNECT_FAILED, and the callback gets a
 * Failure.
 */
package app.tcp;

import android.util.Log;

import app.result.Result;
import app.result.ResultFactoryKt;

import kotlin.jvm.functions.Function1;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

import pub.fury.blast.error.TimeoutFailure;
import pub.fury.meta.Failure;
import pub.fury.network.tcp.define.SocketFailure;
import pub.fury.network.tcp.define.TcpClient.TcpClientState;

public final class ConnectTask implements Runnable {
    public final int timeoutSec;
    public final TcpSocketClient client;
    public final Function1 callback;
    public final String host;
    public final int port;

    public ConnectTask(int timeoutSec, TcpSocketClient tcpSocketClient, TcpConnectAction tcpConnectAction, String host, int port) {
        this.timeoutSec = timeoutSec;
        this.client = tcpSocketClient;
        this.callback = tcpConnectAction;
        this.host = host;
        this.port = port;
    }

    @Override
    public final void run() {
        int timeoutSec = this.timeoutSec;
        TcpSocketClient tcpSocketClient = this.client;
        String tag = tcpSocketClient.tag;
        Function1 function1 = this.callback;
        String host = this.host;
        Socket socket = new Socket();
        Exception exc;
        try {
            socket.setKeepAlive(true);
            socket.setTcpNoDelay(true);
            int port = this.port;
            if (com.google.gson.internal.g_2.c) {
                String message = "connecting to " + host + ':' + port;
                if (message != null) {
                    Log.i(tag, message.toString());
                }
            }
            // The timeout is given in seconds but Socket.connect takes milliseconds, so 5 becomes
            // 5000; a timeoutSec of 0 means Socket.connect waits with no limit.
            socket.connect(new InetSocketAddress(host, port), 1000 * timeoutSec);
            // The socket is stored before the state change, so a state listener that calls
            // isConnected, which checks both, already sees true.
            tcpSocketClient.socket = socket;
            tcpSocketClient.updateState(TcpClientState.CONNECTED);
            function1.invoke(new Result.Success(socket));
            return;
        } catch (Exception e) {
            exc = e;
            try {
                // Errors from close are swallowed so that the connect exception is the one
                // reported.
                socket.close();
            } catch (Exception ignored) {
            }
        }
        // A timeout maps to a TimeoutFailure in milliseconds (timeoutSec 5 gives 5000L). An
        // IllegalArgumentException, such as InetSocketAddress raises for a port outside 0..65535,
        // becomes an endpoint SocketFailure. Anything else is wrapped with no message.
        Failure socketFailure = ((exc instanceof SocketTimeoutException) ? new TimeoutFailure(timeoutSec * 1000L) : exc instanceof IllegalArgumentException ? new SocketFailure("Endpoints error", exc) : new SocketFailure(null, exc));
        if (com.google.gson.internal.g_2.d) {
            Log.e(tag, "connect failed", exc);
        }
        tcpSocketClient.updateState(TcpClientState.CONNECT_FAILED);
        function1.invoke(ResultFactoryKt.failure(socketFailure));
    }
}
