/*
 * Coroutine body launched from TopicClickListener that forwards one topic string to the adapter's
 * topicSelectedListener. It captures the clicked view, the adapter and the topic. create copies
 * them into a new instance tied to the continuation, and invoke starts that instance directly. The
 * listener is read when the body runs, not when the click happens, so the body uses whatever
 * listener is set at that moment.
 */
package app.dialog2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.view.View;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.features.session.dialog.QuickReplySheet$TopicRecyclerAdapter$onBindViewHolder$lambda$1$$inlined$OnClick$default$1$1", f = "QuickReplySheet.kt", l = {}, m = "invokeSuspend")
public final class TopicClickAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View view;
    public final QuickReplySheet.TopicAdapter adapter;
    public final String topic;

    public TopicClickAction(View view, Continuation continuation, QuickReplySheet.TopicAdapter topicAdapter, String str) {
        super(2, continuation);
        this.view = view;
        this.adapter = topicAdapter;
        this.topic = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TopicClickAction(this.view, continuation, this.adapter, this.topic);
    }

    @Override // ad.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((TopicClickAction) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Function1 function1 = this.adapter.topicSelectedListener;
        // A null listener turns the tap into a no-op rather than an error.
        if (function1 != null) {
            function1.invoke(this.topic);
        }
        return Unit.INSTANCE;
    }
}
