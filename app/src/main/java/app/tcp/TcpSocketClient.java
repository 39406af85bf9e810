/*
 * Wraps one java.net.Socket behind the TcpClient interface and tracks its lifecycle in an atomic
 * state. connect reports the held socket at once when already connected, and refuses with a
 * CancelFailure while a connect is running. Otherwise it sets CONNECTING and hands a ConnectTask
 * to a cached thread pool, which later stores the socket and sets CONNECTED or CONNECT_FAILED.
 * Each state change goes through updateState, which stores it and then tells the one registered
 * listener. disconnect shuts the socket down and ends in DISCONNECTED on every path.
 */
package app.tcp;

import android.util.Log;

import app.result.Result;
import app.result.ResultFactoryKt;

import kotlin.jvm.functions.Function1;

import im.client.ConnectionStateHandler;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.net.Socket;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import location.ThreadPools;

import pub.fury.blast.error.CancelFailure;
import pub.fury.network.tcp.define.TcpClient;
import pub.fury.network.tcp.define.TcpClient.TcpClientState;

public final class TcpSocketClient implements TcpClient {
    /**
     * Set by ConnectTask only after a successful connect; cleared to null only when a close
     * succeeds.
     */
    public Socket socket;
    public Function1<? super TcpClientState, Unit> stateListener;
    /**
     * Starts at INIT. It is written from the caller's thread and from the connect worker, hence
     * the AtomicReference.
     */
    public final AtomicReference<TcpClientState> state = new AtomicReference(TcpClientState.INIT);
    public final String tag;

    public TcpSocketClient() {
        // Each client gets its own numbered log tag.
        this.tag = "NET/TCP/C" + TcpClient.Companion.nextId.incrementAndGet();
    }

    @Override
    public final TcpClientState getClientState() {
        TcpClientState tcpClientState = this.state.get();
        Intrinsics.checkNotNullExpressionValue(tcpClientState, "state.get()");
        return tcpClientState;
    }

    @Override
    public final void disconnect() {
        // A socket that fails isConnected, for example one already half shut down, is only closed
        // here, without the shutdown steps. The state then becomes DISCONNECTED.
        if (!isConnected()) {
            if (com.google.gson.internal.g_2.c) {
                Log.i(this.tag, "already disconnected, abort".toString());
            }
            Socket heldSocket = this.socket;
            if (heldSocket != null) {
                try {
                    heldSocket.close();
                    // Cleared only after close succeeds; a failed close leaves the reference in
                    // place.
                    this.socket = null;
                } catch (IOException iOException) {
                    if (com.google.gson.internal.g_2.d) {
                        String closeError = "close socket error: " + iOException.getLocalizedMessage();
                        Log.e(this.tag, String.valueOf(closeError), null);
                    }
                }
            }
            updateState(TcpClientState.DISCONNECTED);
            return;
        }
        Socket socket = this.socket;
        // Input and output are shut down before close, each in its own try, so a failure in one
        // step does not skip the next.
        if (socket != null && !socket.isClosed() && socket.isConnected()) {
            if (com.google.gson.internal.g_2.c) {
                Log.i(this.tag, "disconnecting".toString());
            }
            try {
                socket.shutdownInput();
                if (com.google.gson.internal.g_2.c) {
                    Log.i(this.tag, "shutdown input".toString());
                }
            } catch (IOException iOException) {
                if (com.google.gson.internal.g_2.c) {
                    String inputError = "shutdown input error: " + iOException.getLocalizedMessage();
                    if (inputError != null) {
                        Log.i(this.tag, inputError.toString());
                    }
                }
            }
            try {
                socket.shutdownOutput();
                if (com.google.gson.internal.g_2.c) {
                    Log.i(this.tag, "shutdown output".toString());
                }
            } catch (IOException iOException) {
                if (com.google.gson.internal.g_2.c) {
                    String outputError = "shutdown output error: " + iOException.getLocalizedMessage();
                    if (outputError != null) {
                        Log.i(this.tag, outputError.toString());
                    }
                }
            }
            try {
                socket.close();
                if (com.google.gson.internal.g_2.c) {
                    Log.i(this.tag, "close socket done".toString());
                }
                this.socket = null;
            } catch (IOException iOException) {
                if (com.google.gson.internal.g_2.d) {
                    String closeError = "close socket error: " + iOException.getLocalizedMessage();
                    Log.e(this.tag, String.valueOf(closeError), null);
                }
            }
        } else if (com.google.gson.internal.g_2.c) {
            String message = "try to disconnect a socket isConnected=" + (socket != null ? Boolean.valueOf(socket.isConnected()) : null);
            if (message != null) {
                Log.i(this.tag, message.toString());
            }
        }
        updateState(TcpClientState.DISCONNECTED);
    }

    @Override
    public final boolean isConnected() {
        Socket socket = this.socket;
        TcpClientState state = getClientState();
        // Socket.isConnected stays true after close, so the state check is what makes a closed
        // socket read as not connected. A socket in CONNECTING or CONNECT_FAILED, or with either
        // direction shut down, also counts as not connected.
        return socket != null && socket.isConnected() && state == TcpClientState.CONNECTED && !socket.isInputShutdown() && !socket.isOutputShutdown();
    }

    @Override
    public final boolean isConnecting() {
        return getClientState() == TcpClientState.CONNECTING;
    }

    public final void updateState(TcpClientState tcpClientState) {
        // The state is stored before the listener runs, so a listener that calls getClientState
        // sees the new value.
        this.state.set(tcpClientState);
        if (com.google.gson.internal.g_2.c) {
            String lowerCase = tcpClientState.name().toLowerCase(Locale.US);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
            String msg = "notify connection state change : " + (lowerCase);
            if (msg != null) Log.i(this.tag, msg.toString());
        }
        Function1<? super TcpClientState, Unit> function1 = this.stateListener;
        if (function1 == null) return;
        function1.invoke(tcpClientState);
    }

    public final void connect(String host, int port, int timeoutSec, TcpConnectAction tcpConnectAction) {
        Intrinsics.checkNotNullParameter(host, "host");
        // An already connected client reports its live socket straight away, whatever host and
        // port are passed.
        if (isConnected()) {
            Socket socket = this.socket;
            if (socket == null) {
                throw new IllegalStateException("Required value was null.".toString());
            }
            tcpConnectAction.invoke(new Result.Success(socket));
            return;
        }
        if (isConnecting()) {
            // A second connect while one is running gets a CancelFailure instead of being queued.
            tcpConnectAction.invoke(ResultFactoryKt.failure(new CancelFailure()));
            return;
        }
        // CONNECTING is set on the calling thread before the task is submitted, so a call arriving
        // in between takes the CancelFailure branch.
        updateState(TcpClientState.CONNECTING);
        // The outcome arrives later on a pool thread through tcpConnectAction.
        ThreadPools.cachedExecutor.submit(new ConnectTask(timeoutSec, this, tcpConnectAction, host, port));
    }

    @Override
    public final void setStateListener(ConnectionStateHandler connectionStateHandler) {
        this.stateListener = connectionStateHandler;
    }
}
