/*
 * Click listener for the emotional Q&A row. Each tap disables the view, launches
 * EmotionQaClickCoroutine with the target view and page, and posts EmotionQaReenableRunnable to
 * undo the lock.
 */
package app.profile.ui;

import android.view.View;
import android.widget.LinearLayout;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

public final class EmotionQaClickListener implements android.view.View.OnClickListener {
    public final View $this_OnClick;
    public final View targetView;
    public final ProfileEditPage page;

    @Override
    public final void onClick(View view) {
        // The view stays unclickable for 500 ms so repeated taps are ignored.
        this.$this_OnClick.setClickable(false);
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmotionQaClickCoroutine(this.targetView, null, this.page));
        // Posting on the tapped view runs the re-enable on that view's UI thread.
        this.$this_OnClick.postDelayed(new EmotionQaReenableRunnable(this.$this_OnClick), 500);
    }

    public EmotionQaClickListener(LinearLayout view, LinearLayout targetView, ProfileEditPage page) {
        this.$this_OnClick = view;
        this.targetView = targetView;
        this.page = page;
    }
}
