/*
 * Applies a single-choice selection to one row of an EmotionalQaAdapter. It reads the answers of
 * the row at the captured position and marks only the answer at the captured index as selected. It
 * then calls the adapter's optional onChanged callback and refreshes the adapter.
 * EmotionAnswerClickListener launches it on the main thread, and create copies all captured values
 * into a new instance.
 */
package app.profile.ui;

import android.view.View;

import java.util.List;

import cn.jalvatra.android.api.profile.EmotionAnswer;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

@DebugMetadata(c = "cn.jalvatra.android.features.profile.PropertyContentAdapter$onBindViewHolder$lambda$2$lambda$1$$inlined$OnClick$default$1$1", f = "EditEmotionQAPage.kt", l = {}, m = "invokeSuspend")
public final class EmotionAnswerSelectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View $this_onBindViewHolder_lambda_2_lambda_1__OnClick;
    public final EmotionalQaAdapter $adapter$inlined;
    public final int $position$inlined;
    public final int $predefIdx$inlined;

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((EmotionAnswerSelectCoroutine) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        EmotionalQaAdapter emotionalQaAdapter = this.$adapter$inlined;
        // items.get throws if the position is no longer valid for the list.
        List<EmotionAnswer> answers = emotionalQaAdapter.items.get(this.$position$inlined).getAnswers();
        // A row without answers skips the update, but onChanged and refresh still run.
        if (answers != null) {
            // Only the answer at the chosen index stays selected.
            int i = 0;
            for (Object item : answers) {
                // Guards against the counter wrapping past Integer.MAX_VALUE.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                EmotionAnswer emotionAnswer = (EmotionAnswer) item;
                // Every answer is rewritten, not only the chosen one. For example, with 3 answers
                // and index 1 the flags become false, true, false. An index outside 0..2, such as
                // 5, leaves all three unselected.
                answers.get(i).selected = i == this.$predefIdx$inlined;
                i++;
            }
        }
        // The listener is notified before refresh, so it sees the new flags before the list is
        // redrawn.
        Function0<Unit> function0 = emotionalQaAdapter.onChanged;
        if (function0 != null) {
            function0.invoke();
        }
        emotionalQaAdapter.refresh();
        return Unit.INSTANCE;
    }

    public EmotionAnswerSelectCoroutine(View view, Continuation continuation, EmotionalQaAdapter emotionalQaAdapter, int position, int predefIdx) {
        super(2, continuation);
        this.$this_onBindViewHolder_lambda_2_lambda_1__OnClick = view;
        this.$adapter$inlined = emotionalQaAdapter;
        this.$position$inlined = position;
        this.$predefIdx$inlined = predefIdx;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new EmotionAnswerSelectCoroutine(this.$this_onBindViewHolder_lambda_2_lambda_1__OnClick, completion, this.$adapter$inlined, this.$position$inlined, this.$predefIdx$inlined);
    }
}
