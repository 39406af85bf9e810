/*
 * Finishes a connect: on success it attaches the connection's stream handlers to the socket, then
 * reports a Unit result to the connection's caller. A new sender comes from the connection's
 * handler factory, replaces and closes any earlier sender, and is started on the output stream. A
 * new receiver is started on the input stream with a TcpInboundHandler as listener, so inbound
 * data flows to TcpConnection.callback. The two start results are merged with the sender's error
 * first, logged, then passed to callback as Unit or the error; a failed connect result passes
 * straight through.
 */
package app.tcp;

import android.util.Log;

import app.result.Result;
import app.startup.InitializationException;

import kotlin.jvm.functions.Function1;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

import kotlin.Pair;
import kotlin.Unit;

import pub.fury.blast.error.TcpReqFailure;
import pub.fury.meta.Failure;
import pub.fury.network.tcp.define.TcpClient;
import pub.fury.network.tcp.define.TcpConnection.TcpSession;
import pub.fury.network.tcp.define.TcpHandlerFactory;

public final class TcpConnectAction extends Lambda implements Function1 {
    public final TcpConnection connection;
    public final TcpClient client;
    public final Function1<Result<Unit>, Unit> callback;

    public TcpConnectAction(TcpConnection tcpConnection, TcpClient tcpClient, Function1<Result<Unit>, Unit> connectResultHandler) {
        super(1);
        this.connection = tcpConnection;
        this.client = tcpClient;
        this.callback = connectResultHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            Result result;
            Result input = (Result) obj;
            // A null input throws here before any branching.
            Intrinsics.checkNotNullParameter(input, "$this$connect");
            if (input instanceof Result.Error) {
                result = input;
            } else if (input instanceof Result.Success) {
                Socket socket = (Socket) ((Result.Success) input).getValue();
                OutputStream outputStream = socket.getOutputStream();
                Intrinsics.checkNotNullExpressionValue(outputStream, "outputStream");
                if (com.google.gson.internal.g_2.a) {
                    String str = "init im sender";
                    if (str != null) {
                        Log.v("NET/TCP/C", str.toString());
                    }
                }
                // Closing the old sender first leaves just the new one reachable, so handleCode
                // and disconnect act on the socket just opened.
                TcpSession previousSender = this.connection.sender;
                if (previousSender != null) {
                    previousSender.close();
                }
                TcpHandlerFactory tcpHandlerFactory = this.connection.codecFactory;
                TcpSender tcpSender = tcpHandlerFactory.createEncoder(this.client);
                // The sender is stored before start, so the connection can still reach and close
                // it if start returns an error.
                this.connection.sender = tcpSender;
                Result sendResult = tcpSender.start(outputStream);
                InputStream inputStream = socket.getInputStream();
                Intrinsics.checkNotNullExpressionValue(inputStream, "inputStream");
                if (com.google.gson.internal.g_2.a) {
                    String receiverMessage = "init im receiver";
                    if (receiverMessage != null) {
                        Log.v("NET/TCP/C", receiverMessage.toString());
                    }
                }
                TcpReceiver tcpReceiver = tcpHandlerFactory.createDecoder(this.client);
                // The listener is set before start, so it is in place before the receiver begins
                // on the stream.
                tcpReceiver.listener = new TcpInboundHandler(this.connection);
                Result receiveResult = tcpReceiver.start(inputStream);
                // Both handlers have been started whatever their results. A sender error wins over
                // a receiver error, and only two successes give a Pair of the start values.
                if (sendResult instanceof Result.Error) {
                    result = sendResult;
                } else if (sendResult instanceof Result.Success) {
                    Result.Success success = (Result.Success) sendResult;
                    if (receiveResult instanceof Result.Error) {
                        result = receiveResult;
                    } else if (receiveResult instanceof Result.Success) {
                        result = new Result.Success(new Pair(success.getValue(), ((Result.Success) receiveResult).getValue()));
                    } else {
                        throw new InitializationException();
                    }
                } else {
                    throw new RuntimeException("unknown Result type " + sendResult);
                }
            } else {
                throw new RuntimeException("unknown Result type " + input);
            }
            boolean succeeded = result instanceof Result.Success;
            if (succeeded) {
                Result.Success success = (Result.Success) result;
                Pair pair = (Pair) success.getValue();
                if (com.google.gson.internal.g_2.b) {
                    String str = "im socket connect success. callback now";
                    Log.d("NET/TCP/C", str.toString());
                }
            }
            boolean failed = result instanceof Result.Error;
            if (failed) {
                Failure failure = ((Result.Error) result).getError();
                String code;
                if (failure instanceof TcpReqFailure) {
                    String message = failure.message;
                    TcpReqFailure tcpReqFailure = (TcpReqFailure) failure;
                    // TcpReqFailure is logged with fixed code and reqId of 0; a message "timeout"
                    // gives [TcpReqFailure]:message:timeout code:0 reqId:0, while other failures
                    // log as [SimpleName:message].
                    code = "[TcpReqFailure]:message:" + message + " code:0 reqId:0";
                } else {
                    code = "[" + failure.getClass().getSimpleName() + ':' + failure.message + ']';
                }
                if (com.google.gson.internal.g_2.b) {
                    String failedMessage = "im socket connect failed. " + code;
                    if (failedMessage != null) Log.d("NET/TCP/C", failedMessage.toString());
                }
            }
            Result callbackResult;
            // With no callback, the handlers are still installed and the result logged; only the
            // report is skipped.
            if (callback == null) return Unit.INSTANCE;
            if (failed) {
                callbackResult = result;
            } else if (succeeded) {
                Pair pair = (Pair) ((Result.Success) result).getValue();
                // The Pair of start values is dropped; the caller learns only that the connect
                // succeeded.
                callbackResult = new Result.Success(Unit.INSTANCE);
            } else {
                throw new InitializationException();
            }
            callback.invoke(callbackResult);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions from the socket streams without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
