/*
 * Runs one answer tap on the main thread: it marks only the tapped answer of one question as
 * selected, clears the others, calls the adapter's choice callback and redraws the list.
 * ChoiceClickListener builds an instance with a null continuation and launches it. The coroutine
 * machinery then calls create for a fresh copy holding the same view, adapter and indices. invoke
 * runs that copy's body straight through, since the body never suspends.
 */
package app.profile.edit;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import android.view.View;

import cn.jalvatra.android.api.profile.EmotionAnswer;
import cn.jalvatra.android.api.profile.EmotionalQA;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "cn.jalvatra.android.theme.profile.EmotionTestAdapter$onBindViewHolder$lambda$2$$inlined$OnClick$default$1$1", f = "EmotionTestPage.kt", l = {}, m = "invokeSuspend")
public final class ChoiceClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Adapter whose question list, choice callback and refresh the body uses.
    public final EmotionTestAdapter this$0;

    public ChoiceClickCoroutine(View view, Continuation continuation, EmotionTestAdapter emotionTestAdapter, int questionIndex, int choiceIndex) {
        super(2, continuation);
        this.view = view;
        this.this$0 = emotionTestAdapter;
        this.$questionIndex = questionIndex;
        this.$choiceIndex = choiceIndex;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure; otherwise the argument is ignored.
        ResultKt.throwOnFailure(obj);
        EmotionTestAdapter emotionTestAdapter = this.this$0;
        // $questionIndex counts questions, not adapter rows, which are one higher because of the
        // start row.
        EmotionalQA qa = emotionTestAdapter.questions.get(this.$questionIndex);
        List<EmotionAnswer> answers = qa.getAnswers();
        // With no answers, no flags change, but the callback and refresh still run.
        if (answers != null) {
            Iterator<EmotionAnswer> iterator = answers.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int iIndex = index + 1;
                // index goes negative only after integer overflow; this guard throws instead of
                // going on with a negative index.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                EmotionAnswer answer = (EmotionAnswer) next;
                EmotionAnswer answer2 = answers.get(index);
                // Every answer's flag is rewritten, so a stale selection is cleared; with
                // $choiceIndex 2 and four answers the flags become false, false, true, false.
                answer2.selected = index == this.$choiceIndex;
                index = iIndex;
            }
        }
        // Called after the flags are written, so the callback sees the new selection.
        Function0<Unit> onChoice = emotionTestAdapter.onChoiceSelected;
        if (onChoice != null) {
            onChoice.invoke();
        }

        // A full refresh rebinds every row, which rebuilds the choice views with their new colors.
        emotionTestAdapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ChoiceClickCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ChoiceClickCoroutine(this.view, continuation, this.this$0, this.$questionIndex, this.$choiceIndex);
    }

    // Kept only so create can pass it on; the body never reads it.
    public final View view;
    public final int $choiceIndex;
    public final int $questionIndex;
}
