/*
 * Holds emitRef, a static three-argument function that calls FlowCollector.emit on its first
 * argument with the value and the continuation, so emit can be passed around as a function value.
 */
package app.flow2;

import ad.Function3;

import app.flow.FlowCollector;

import bd.b0_2;

import bd.i_2;

import pc.Unit;

public final class EmitterHolder {
    public static final Function3<FlowCollector<Object>, Object, sc.Continuation<? super Unit>, Object> emitRef;

    public static final class EmitFunctionRef extends i_2 implements Function3 {
        public static final EmitFunctionRef INSTANCE = new EmitFunctionRef();

        @Override
        public final Object invoke(Object flowCollector, Object obj, Object continuation) {
            return ((FlowCollector) flowCollector).emit(obj, (sc.Continuation) continuation);
        }

        public EmitFunctionRef() {
            // The arity of 3, the owner class, the name and the JVM signature identify the
            // referenced emit member.
            super(3, FlowCollector.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;");
        }
    }

    static {
        EmitFunctionRef emitFunctionRef = EmitFunctionRef.INSTANCE;
        b0_2.a(3, emitFunctionRef);
        // Assigned once in the static initializer, so every reader gets the same EmitFunctionRef
        // instance.
        emitRef = emitFunctionRef;
    }
}
