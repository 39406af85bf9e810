/*
 * Click handler for one answer view: it blocks more taps on that view, launches a
 * ChoiceClickCoroutine on a new main-thread scope, and posts a ReEnableChoiceRunnable that makes
 * the view clickable again 500 ms later.
 */
package app.profile.edit;

import android.view.View;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ChoiceClickListener implements View.OnClickListener {
    public final View $this_onClick;
    public final EmotionTestAdapter this$0;
    public final int $choiceIndex;
    public final int $questionIndex;
    public final View view;

    public ChoiceClickListener(View view, View view2, EmotionTestAdapter emotionTestAdapter, int questionIndex, int choiceIndex) {
        this.$this_onClick = view;
        this.view = view2;
        this.this$0 = emotionTestAdapter;
        this.$questionIndex = questionIndex;
        this.$choiceIndex = choiceIndex;
    }

    @Override
    public final void onClick(View view) {
        // Disabling first drops repeat taps in the 500 ms window, so a quick double tap launches
        // one coroutine, not two.
        this.$this_onClick.setClickable(false);
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChoiceClickCoroutine(this.view, null, this.this$0, this.$questionIndex, this.$choiceIndex));
        // The runnable is posted on the view it re-enables; after a tap at 0 ms, the next accepted
        // tap comes no sooner than 500 ms.
        this.$this_onClick.postDelayed(new ReEnableChoiceRunnable(this.$this_onClick), 500L);
    }
}
