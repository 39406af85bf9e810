/*
 * Click listener for the create-new-feed button. It makes the view unclickable, launches
 * NewFeedClickCoroutine on a new MainScope, and re-enables the view after 500 ms. A second tap in
 * that window finds the view unclickable, so it cannot open the route twice.
 */
package app.feed2;

import android.view.View;
import android.widget.TextView;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class NewFeedClickListener implements View.OnClickListener {
    public final View clickedView;
    public final FeedsFragment fragment;
    public final View delayedView;

    public NewFeedClickListener(TextView textView, TextView textView2, FeedsFragment feedsFragment) {
        this.clickedView = textView;
        this.delayedView = textView2;
        this.fragment = feedsFragment;
    }

    @Override
    public final void onClick(View view) {
        View v = clickedView;
        v.setClickable(false);
        // Each click creates a new MainScope, so the launched coroutine is not tied to the
        // fragment's lifecycle.
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NewFeedClickCoroutine(delayedView, null, fragment));
        v.postDelayed(new Runnable() {
            @Override
            public final void run() {
                v.setClickable(true);
            }
        }, 500L);
    }
}
