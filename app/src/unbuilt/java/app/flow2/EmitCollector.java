/*
 * Adapts a SendChannel to a FlowCollector, so each emitted value is sent into the channel.
 */
package app.flow2;

import app.channel.SendChannel;

import app.flow.FlowCollector;

import pc.Unit;

import tc.CoroutineSingletons;

public final class EmitCollector<T> implements FlowCollector<T> {
    public final SendChannel<T> delegate;

    public EmitCollector(SendChannel<? super T> sendChannel) {
        this.delegate = (SendChannel<T>) sendChannel;
    }

    @Override
    public final Object emit(T t, sc.Continuation<? super Unit> continuation) {
        Object send = this.delegate.send(t, continuation);
        // COROUTINE_SUSPENDED is passed through so the caller suspends, and any other result of
        // send is replaced by Unit.a.
        return send == CoroutineSingletons.COROUTINE_SUSPENDED ? send : Unit.a;
    }
}
