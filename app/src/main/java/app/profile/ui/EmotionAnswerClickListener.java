/*
 * Click listener for one item inside a list row. It captures the adapter, the row position and an
 * answer index. Each tap disables the view, launches EmotionAnswerSelectCoroutine with those three
 * values, and posts EmotionAnswerReenableRunnable.
 */
package app.profile.ui;

import android.view.View;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

public final class EmotionAnswerClickListener implements android.view.View.OnClickListener {
    public final View $this_onBindViewHolder_lambda_2_lambda_1__OnClick;
    public final View targetView;
    /**
     * Row index into the adapter's items, fixed when the listener is built; it does not follow the
     * row if the list changes later.
     */
    public final int $position$inlined;
    /**
     * Index of the answer to mark as selected within that row's answer list.
     */
    public final int $predefIdx$inlined;
    public final EmotionalQaAdapter $adapter$inlined;

    @Override
    public final void onClick(View view) {
        // The view stays unclickable for 500 ms so repeated taps are ignored.
        this.$this_onBindViewHolder_lambda_2_lambda_1__OnClick.setClickable(false);
        // The coroutine gets the target view, while clicks are switched off on the tapped view.
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmotionAnswerSelectCoroutine(this.targetView, null, this.$adapter$inlined, this.$position$inlined, this.$predefIdx$inlined));
        this.$this_onBindViewHolder_lambda_2_lambda_1__OnClick.postDelayed(new EmotionAnswerReenableRunnable(this.$this_onBindViewHolder_lambda_2_lambda_1__OnClick), 500);
    }

    public EmotionAnswerClickListener(View view, View targetView, EmotionalQaAdapter emotionalQaAdapter, int position, int predefIdx) {
        this.$this_onBindViewHolder_lambda_2_lambda_1__OnClick = view;
        this.targetView = targetView;
        this.$adapter$inlined = emotionalQaAdapter;
        this.$position$inlined = position;
        this.$predefIdx$inlined = predefIdx;
    }
}
