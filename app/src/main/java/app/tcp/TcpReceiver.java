package app.tcp;

import android.util.Log;

import app.bytes.ByteSlice;
import app.result.Result;
import app.result.ResultFactoryKt;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import location.ThreadPools;

import pub.fury.network.tcp.define.TcpClient;
import pub.fury.network.tcp.define.TcpReadFailure;
import pub.fury.network.tcp.define.TcpSocketClosed;

/**
 * Reads frames from the socket on one pool thread: a 4-byte big-endian length, then that many
 * bytes (an encoded pb.base.Response). Each frame goes to the listener as Success(ByteSlice). A
 * read error while the client is still connected is a TcpReadFailure; once the client was closed
 * it is a TcpSocketClosed. Either ends the reading.
 */
public final class TcpReceiver {
    public static final String TAG = "NET/TCP/R";
    /**
     * Frames longer than this are taken for a broken stream.
     */
    public static final int MAX_FRAME_LENGTH = 16 * 1024 * 1024;

    public final TcpClient client;
    public Function1<? super Result<ByteSlice>, Unit> listener;

    public TcpReceiver(TcpClient client) {
        this.client = client;
    }

    public final Result<Unit> start(InputStream inputStream) {
        ThreadPools.cachedExecutor.submit(() -> loop(new DataInputStream(inputStream)));
        return new Result.Success<>(Unit.INSTANCE);
    }

    private void deliver(Result<ByteSlice> result) {
        Function1<? super Result<ByteSlice>, Unit> current = this.listener;
        if (current != null) {
            current.invoke(result);
        }
    }

    private void loop(DataInputStream input) {
        while (true) {
            byte[] frame;
            try {
                int length = input.readInt();
                if (length < 0 || length > MAX_FRAME_LENGTH) {
                    throw new IOException("bad frame length " + length);
                }
                frame = new byte[length];
                input.readFully(frame);
            } catch (IOException e) {
                if (client.isConnected()) {
                    Log.w(TAG, "read failed: " + e);
                    deliver(ResultFactoryKt.failure(new TcpReadFailure(e, 2)));
                } else {
                    deliver(ResultFactoryKt.failure(new TcpSocketClosed(e)));
                }
                return;
            }
            deliver(new Result.Success<>(new ByteSlice(frame)));
        }
    }
}
