/*
 * Listener that forwards each received Result<ByteSlice> to the owning connection's callback. It
 * reads that field on every call, so a callback set later is used and a null one drops the data.
 */
package app.tcp;

import app.bytes.ByteSlice;
import app.result.Result;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class TcpInboundHandler extends Lambda implements Function1 {
    public final TcpConnection connection;

    public TcpInboundHandler(TcpConnection tcpConnection) {
        super(1);
        this.connection = tcpConnection;
    }

    @Override
    public final Object invoke(Object obj) {
        Result<ByteSlice> result = (Result<ByteSlice>) obj;
        Intrinsics.checkNotNullParameter(result, "$this$onReceive");
        Function1<? super Result<ByteSlice>, Unit> function1 = this.connection.callback;
        if (function1 == null) return Unit.INSTANCE;
        function1.invoke(result);
        return Unit.INSTANCE;
    }
}
