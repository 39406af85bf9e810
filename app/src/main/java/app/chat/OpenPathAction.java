/*
 * A suspendable two-argument function that makes one BroadcastTapJob call with the page, path and
 * host it captured. Launching it runs create to get a fresh copy and then invokeSuspend, where the
 * label field records whether the call has already been started.
 */
package app.chat;

import app.navigation.NavigationHost;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Opens a path tapped on the chat list's broadcast strip or keyword: the route is dispatched
 * through BroadcastTapJob, inside the auth check, on the given host.
 */
public final class OpenPathAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatListPage page;
    public final String path;
    public final NavigationHost host;
    public int label;

    public OpenPathAction(ChatListPage page, String path, Continuation<?> continuation, NavigationHost host) {
        super(2, (Continuation<Object>) continuation);
        this.page = page;
        this.path = path;
        this.host = host;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The scope argument is ignored and only the completion is new, so each launch gets its
        // own label.
        return (Continuation<Unit>) (Continuation) new OpenPathAction(page, path, completion, host);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((OpenPathAction) (Object) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                // The label moves to 1 before the call, so if BroadcastTapJob suspends, the later
                // resume enters case 1 instead of starting the job again.
                label = 1;
                Object done = BroadcastTapJobKt.BroadcastTapJob(page, path, host, this);
                if (done == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return done;
                }
                break;
            }
            case 1:
                // On resume, a failure from BroadcastTapJob is rethrown here; otherwise the
                // coroutine ends with Unit.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
