/*
 * Ends a pull-to-refresh on the fragment. The job receives an optional Exception and, through
 * withRefreshLayout, finishes the SmartRefreshLayout as a success when it is null and as a failure
 * otherwise.
 */
package app.chat.sender;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

@DebugMetadata(c = "pub.fury.im.scaffold.message.MessageListFragment$onRefresh$1", f = "MessageListFragment.kt", l = {}, m = "invokeSuspend")
public final class MessageRefreshJob extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set only by create, from the first argument of invoke.
    public Object exception;
    public final MessageListFragment this$0;

    public MessageRefreshJob(MessageListFragment messageListFragment, Continuation<? super MessageRefreshJob> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = messageListFragment;
    }

    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        MessageRefreshJob job = new MessageRefreshJob(this.this$0, (Continuation) continuation);
        job.exception = obj;
        return (Continuation<Unit>) (Continuation) job;
    }

    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new job, so the exception never carries over from one refresh into
        // the next; a non-Exception first argument throws ClassCastException.
        return ((MessageRefreshJob) (Object) create((Exception) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Exception exception = (Exception) this.exception;
        // An IOException, for example, gives finishRefresh(false).
        this.this$0.withRefreshLayout(new SmartRefreshUpdater(exception));
        return Unit.INSTANCE;
    }
}
