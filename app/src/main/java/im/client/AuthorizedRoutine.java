/*
 * A Kotlin suspend lambda whose body rethrows a failed resume result and otherwise asks the
 * ClientManager to schedule a heartbeat with 500L. create builds a fresh instance bound to the new
 * completion, and invoke runs that instance's body directly with Unit.
 */
package im.client;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata( c = "pub.fury.im.core.impl.ClientManager$onAuthorized$2", f = "ClientManager.kt", l = {}, m = "invokeSuspend")
public final class AuthorizedRoutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ClientManager clientManager;

    @Override
    public final Object invokeSuspend(Object result) {
        // Stops here if the coroutine was resumed with a failure, so no heartbeat is scheduled in
        // that case.
        ResultKt.throwOnFailure(result);
        Long delay = new Long(500L);
        clientManager.scheduleHeartbeat(delay);
        return Unit.INSTANCE;
    }

    public AuthorizedRoutine(ClientManager clientManager, Continuation<? super AuthorizedRoutine> continuation) {
        super(2, (Continuation) continuation);
        this.clientManager = clientManager;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new AuthorizedRoutine(this.clientManager, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj,Object cont) {
        return ((AuthorizedRoutine) create(obj, (Continuation) cont)).invokeSuspend(Unit.INSTANCE);

    }
}
