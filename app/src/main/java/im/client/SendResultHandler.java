/*
 * Handles the outcome of sending one request. A success is only logged. On an error, the request's
 * pending callback is removed from the ClientManager's map and given the failure, the failure is
 * logged, and a write failure also disconnects the client through a WriteFailureHandler.
 */
package im.client;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.message.PacketCodecKt;
import app.net.Envelope;
import app.net.Request2;
import app.result.Result;
import app.result.ResultFactoryKt;
import com.google.protobuf.MessageLite;
import pub.fury.meta.Failure;
import pub.fury.network.tcp.define.TcpWriteFailure;

public final class SendResultHandler extends Lambda implements Function1 {
    public final Request2<Object> request;
    public final ClientManager clientManager;

    @Override
    public final Object invoke(Object o) {
        Result result = (Result) o;
        Envelope request = this.request;
        if (result instanceof Result.Success) {
            if (com.google.gson.internal.g_2.c) {
                Log.i("NET/IM/TCP/CM", "send request " + request.requestId + " " + PacketCodecKt.typeName(request) + " done");
            }
        }
        ClientManager clientManager = this.clientManager;
        Envelope envelope = this.request;
        if (result instanceof Result.Error) {
            Failure failure = ((Result.Error) result).getFailure();
            Function1<Result<MessageLite>, Unit> callback;
            // The removal happens under the map's lock, so if several paths race for the same
            // request id, only one of them gets the callback.
            synchronized (clientManager.pendingRequests) {
                callback = clientManager.pendingRequests.remove(Long.valueOf(envelope.requestId));
            }
            // The callback runs outside the lock; it is null when nothing is pending for this id.
            if (callback != null) {
                callback.invoke(ResultFactoryKt.failure(failure));
            }
            if (com.google.gson.internal.g_2.e) {
                Log.w("NET/IM/TCP/CM", "send request " + envelope.requestId + ' ' + PacketCodecKt.typeName(envelope) + " failed. cause: " + failure.message + ' ');
            }
            // Only a TcpWriteFailure leads to a disconnect; any other failure fails just this one
            // request.
            if (failure instanceof TcpWriteFailure) {
                clientManager.disconnect(new WriteFailureHandler(clientManager, failure));
            }
        }
        return Unit.INSTANCE;
    }

    public SendResultHandler(Request2<Object> request, ClientManager clientManager) {
        super(1);
        this.request = request;
        this.clientManager = clientManager;
    }
}
