/*
 * A Function1 that passes the client it receives to a stored continuation, so the suspended caller
 * resumes with that client as its result.
 */
package im.client;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/* Resumes the waiting coroutine with the client once it is disconnected. */
public final class DisconnectCallback extends Lambda implements Function1 {
    public final Continuation<ClientSocketApi> continuation;

    @Override
    public final Object invoke(Object o) {
        ClientSocketApi client = (ClientSocketApi) o;
        // A SafeContinuation can resume only once; a second invoke throws IllegalStateException.
        continuation.resumeWith(client);
        return Unit.INSTANCE;
    }

    public DisconnectCallback(SafeContinuation<ClientSocketApi> safeContinuation) {
        super(1);
        continuation = safeContinuation;
    }
}
