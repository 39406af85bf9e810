package app.dialog2;

import ad.Function1;
import ad.Function2;

import android.view.View;

import app.coroutines.CoroutineScope;

import pc.Unit;

import sc.Continuation;

import uc.DebugMetadata;
import uc.SuspendLambda;

@DebugMetadata(c = "cn.jalvatra.android.features.session.dialog.QuickReplySheet$TopicRecyclerAdapter$onBindViewHolder$lambda$1$$inlined$OnClick$default$1$1", f = "QuickReplySheet.kt", l = {}, m = "invokeSuspend")
public final class TopicClickAction extends SuspendLambda implements Function2 {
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
        // A fresh instance keeps the same view, adapter and topic.
        return new TopicClickAction(this.view, continuation, this.adapter, this.topic);
    }

    @Override // ad.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((TopicClickAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qb.c_2.x(obj);
        // The listener is read when the coroutine runs, not when the click happens. If it is
        // unset, the click does nothing.
        Function1 function1 = this.adapter.topicSelectedListener;
        if (function1 != null) {
            function1.invoke(this.topic);
        }
        return Unit.a;
    }
}
