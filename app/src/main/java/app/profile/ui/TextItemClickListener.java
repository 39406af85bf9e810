/*
 * Click listener for the header voice row. It locks the row, launches TextItemClickAction on a new
 * main-thread scope with the captured text, and posts TextClickReenabler to unlock the row after
 * 500 ms.
 */
package app.profile.ui;

import android.view.View;
import android.widget.LinearLayout;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

public final class TextItemClickListener implements View.OnClickListener {
    public final View view;
    public final View targetView;
    public final String text;
    public final UserPageFragment page;

    @Override
    public final void onClick(View it) {
        // The lock is set before the launch, so taps in the next 500 ms do not start a second
        // playback.
        view.setClickable(false);
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TextItemClickAction(targetView, null, text, page));
        // re-enable the view shortly afterwards to swallow repeated taps
        view.postDelayed(new TextClickReenabler(view), 500L);
    }

    /**
     * The first layout receives the tap lock; the second is the view the action plays from.
     */
    public TextItemClickListener(LinearLayout linearLayout, LinearLayout linearLayout2, String str, UserPageFragment userPageFragment) {
        this.view = linearLayout;
        this.targetView = linearLayout2;
        this.text = str;
        this.page = userPageFragment;
    }
}
