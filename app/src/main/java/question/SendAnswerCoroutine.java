/*
 * Coroutine body that QuestionClickListener launches on a main scope. It reads the panel's
 * onOptionSelected callback when it runs, not at click time. If a callback is set, it is called
 * with the context of the stored view, the chat message and the chosen answer. There is no
 * suspension point, so one resume runs it to the end, and with no callback set it does nothing.
 */
package question;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import pb.chat.ChatMessage;

import kotlin.Unit;

import pub.fury.im.widget.QuestionPanel;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function3;

@DebugMetadata(
        c = "pub.fury.im.widget.QuestionPanel$question$lambda$1$$inlined$OnClick$default$1$1",
        f = "QuestionPanel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SendAnswerCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final View contextView;
    public final QuestionPanel panel;
    public final ChatMessage message;
    public final String answer;

    public SendAnswerCoroutine(View contextView, Continuation completion, QuestionPanel panel, ChatMessage message, String answer) {
        super(2, completion);
        this.contextView = contextView;
        this.panel = panel;
        this.message = message;
        this.answer = answer;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // create copies the four captured values into a new instance bound to completion, which
        // invoke then runs with Unit.
        return (Continuation<Unit>) (Continuation) new SendAnswerCoroutine(contextView, completion, panel, message, answer);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> continuation) {
        return ((SendAnswerCoroutine) (Object) create(obj, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The cast needs a TextView. QuestionClickListener only ever stores one; anything else
        // would throw ClassCastException here.
        TextView context = (TextView) this.contextView;
        Function3 callback = this.panel.onOptionSelected;
        if (callback != null) {
            Context context2 = context.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            callback.invoke(context2, this.message, this.answer);
        }
        return Unit.INSTANCE;
    }
}
