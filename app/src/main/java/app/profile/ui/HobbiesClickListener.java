/*
 * Click listener for the hobbies text view. Each tap disables the view, launches
 * HobbiesClickCoroutine on the main thread, and schedules HobbiesReenableRunnable to enable it
 * again.
 */
package app.profile.ui;

import android.view.View;
import android.widget.TextView;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

public final class HobbiesClickListener implements android.view.View.OnClickListener {
    public final View $this_OnClick;
    public final View targetView;
    public final UserDetailFragment page;

    @Override
    public final void onClick(View view) {
        // The view stays unclickable for 500 ms so repeated taps are ignored.
        this.$this_OnClick.setClickable(false);
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HobbiesClickCoroutine(this.targetView, null, (UserDetailFragment) this.page));
        // Posting on the tapped view means the runnable is queued on that view's UI thread.
        this.$this_OnClick.postDelayed(new HobbiesReenableRunnable(this.$this_OnClick), 500);
    }

    public HobbiesClickListener(TextView view, TextView targetView, UserDetailFragment profileFragment) {
        this.$this_OnClick = view;
        this.targetView = targetView;
        this.page = profileFragment;
    }
}
