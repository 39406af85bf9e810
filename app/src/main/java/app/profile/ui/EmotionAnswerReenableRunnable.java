/*
 * Posted by EmotionAnswerClickListener and run after the delay, so the same answer view accepts
 * taps again.
 */
package app.profile.ui;

import android.view.View;

public final class EmotionAnswerReenableRunnable implements Runnable {
    public final View $this_onBindViewHolder_lambda_2_lambda_1__OnClick;

    public EmotionAnswerReenableRunnable(View view) {
        this.$this_onBindViewHolder_lambda_2_lambda_1__OnClick = view;
    }

    @Override
    public final void run() {
        this.$this_onBindViewHolder_lambda_2_lambda_1__OnClick.setClickable(true);
    }
}
