/*
 * Coroutine body that hands one stored Result<ByteSlice> to a callback when the coroutine runs.
 * create copies the callback and result into a new instance bound to the given continuation.
 * invoke builds that copy and runs invokeSuspend at once. invokeSuspend first rethrows any failure
 * passed in as the resume value, then calls the callback and returns Unit.
 */
package app.tcp;

import app.bytes.ByteSlice;
import kotlinx.coroutines.CoroutineScope;
import app.result.Result;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import util.CoroutineUtils;

public final class TcpCallbackInvoker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1<Result<ByteSlice>, Unit> callback;
    public final Result<ByteSlice> result;

    public TcpCallbackInvoker(Function1<? super Result<ByteSlice>, Unit> function1, Result<ByteSlice> result, Continuation<? super TcpCallbackInvoker> continuation) {
        // Arity 2 counts the scope and the continuation that invoke receives.
        super(2, (Continuation<Object>) continuation);
        this.callback = (Function1<Result<ByteSlice>, Unit>) function1;
        this.result = result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        this.callback.invoke(this.result);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        TcpCallbackInvoker tcpCallbackInvoker = (TcpCallbackInvoker) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        return tcpCallbackInvoker.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // A fresh instance per start keeps this one reusable; both copies share the same callback
        // and result objects.
        return (Continuation<Unit>) (Continuation) new TcpCallbackInvoker(this.callback, this.result, (Continuation<? super TcpCallbackInvoker>) continuation);
    }
}
