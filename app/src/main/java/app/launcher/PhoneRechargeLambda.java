/*
 * Suspend lambda that takes a phone string and returns whatever
 * PlaygroundApi.instance.fetchPhoneRecharge gives for it. invoke calls create, which builds a new
 * instance and stores the argument in phone, then runs invokeSuspend on that instance. Each call
 * therefore works on its own copy of the number.
 */
package app.launcher;

import app.playground.api.PlaygroundApi;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

@DebugMetadata(c = "cn.jalvatra.android.features.launcher.PlaygroundUtils$phoneRecharge$2", f = "PlaygroundUtils.kt", l = {}, m = "invokeSuspend")
public final class PhoneRechargeLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // Assigned only in create, so it is null on an instance built directly by the constructor.
    public Object phone;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Casts phone to String. It has already passed the same cast in invoke, so the cast here
        // cannot fail for instances made that way.
        return PlaygroundApi.instance.fetchPhoneRecharge((String) this.phone);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a String, or the cast throws ClassCastException before any
        // request is made.
        return ((PhoneRechargeLambda) (Object) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public PhoneRechargeLambda(Continuation<? super PhoneRechargeLambda> continuation) {
        // Arity 2 for the phone argument plus the continuation.
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance per call keeps concurrent calls from overwriting each other's phone
        // value.
        PhoneRechargeLambda phoneRechargeLambda = new PhoneRechargeLambda((Continuation) continuation);
        phoneRechargeLambda.phone = obj;
        return (Continuation<Unit>) (Continuation) phoneRechargeLambda;
    }
}
