package app.tcp;

import android.util.Log;

import app.bytes.ByteSlice;
import app.result.Result;
import app.result.ResultFactoryKt;

import im.client.SendResultHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import location.ThreadPools;

import pub.fury.meta.Failure;
import pub.fury.network.tcp.define.TcpClient;
import pub.fury.network.tcp.define.TcpConnection.TcpSession;
import pub.fury.network.tcp.define.TcpWriteFailure;

/**
 * Writes frames to the socket on one pool thread, in queue order. A frame on the wire is a 4-byte
 * big-endian length followed by that many bytes (an encoded pb.base.Request). Each write gets a
 * transaction id; a queued write can be withdrawn by that id until the thread takes it.
 */
public final class TcpSender implements TcpSession {
    public static final String TAG = "NET/TCP/S";

    public final TcpClient client;
    public final LinkedBlockingDeque<Transaction> queue = new LinkedBlockingDeque<>();
    public final AtomicInteger nextTransactionId = new AtomicInteger(0);
    public volatile boolean closed;
    public volatile Thread thread;

    public TcpSender(TcpClient client) {
        this.client = client;
    }

    /**
     * Starts the writing thread on the socket's output stream.
     */
    public final Result<Unit> start(OutputStream outputStream) {
        if (this.closed) {
            return ResultFactoryKt.failure(new TcpWriteFailure(null, "Tcp socket WRITE fail: sender closed"));
        }
        ThreadPools.cachedExecutor.submit(() -> loop(outputStream));
        return new Result.Success<>(Unit.INSTANCE);
    }

    /**
     * Queues one frame; urgent frames (heartbeat, status) go before the others. Returns the
     * transaction id, always above 0.
     */
    @Override
    public final int write(ByteSlice data, boolean urgent, SendResultHandler sendResultHandler) {
        Transaction transaction = new Transaction(nextTransactionId.incrementAndGet(), data, sendResultHandler);
        if (this.closed) {
            sendResultHandler.invoke(ResultFactoryKt.failure(new TcpWriteFailure(data, "Tcp socket WRITE fail: sender closed")));
            return transaction.id;
        }
        if (urgent) {
            queue.addFirst(transaction);
        } else {
            queue.addLast(transaction);
        }
        if (this.closed && queue.remove(transaction)) {
            sendResultHandler.invoke(ResultFactoryKt.failure(new TcpWriteFailure(data, "Tcp socket WRITE fail: sender closed")));
        }
        return transaction.id;
    }

    /**
     * Withdraws a write not yet on the wire. True when it was still queued.
     */
    @Override
    public final boolean checkCode(int code) {
        return queue.removeIf(transaction -> transaction.id == code);
    }

    /**
     * Stops the thread; writes still queued fail with a plain failure (not a write failure, so
     * nobody disconnects again).
     */
    @Override
    public final void close() {
        this.closed = true;
        Thread current = this.thread;
        if (current != null) {
            current.interrupt();
        }
        failQueued(new Failure("Tcp sender closed"));
    }

    private void failQueued(Failure failure) {
        List<Transaction> left = new ArrayList<>();
        queue.drainTo(left);
        for (Transaction transaction : left) {
            transaction.handler.invoke(ResultFactoryKt.failure(failure));
        }
    }

    private void loop(OutputStream outputStream) {
        this.thread = Thread.currentThread();
        while (!this.closed) {
            Transaction transaction;
            try {
                transaction = queue.take();
            } catch (InterruptedException e) {
                break;
            }
            try {
                byte[] bytes = transaction.data.bytes;
                int length = transaction.data.length;
                outputStream.write(new byte[]{(byte) (length >>> 24), (byte) (length >>> 16), (byte) (length >>> 8), (byte) length});
                outputStream.write(bytes, 0, length);
                outputStream.flush();
                transaction.handler.invoke(new Result.Success<>(Unit.INSTANCE));
            } catch (IOException e) {
                Log.w(TAG, "write failed: " + e.getMessage());
                this.closed = true;
                transaction.handler.invoke(ResultFactoryKt.failure(new TcpWriteFailure(transaction.data, "Tcp socket WRITE fail: " + e.getMessage())));
                failQueued(new TcpWriteFailure(null, "Tcp socket WRITE fail: " + e.getMessage()));
            }
        }
        this.thread = null;
    }

    public static final class Transaction {
        public final int id;
        public final ByteSlice data;
        public final SendResultHandler handler;

        public Transaction(int id, ByteSlice data, SendResultHandler handler) {
            this.id = id;
            this.data = data;
            this.handler = handler;
        }
    }
}
