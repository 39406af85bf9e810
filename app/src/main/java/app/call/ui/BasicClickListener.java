/*
 * Handles a tap on the basic action by launching BasicClickCoroutine on a new main scope while
 * mediaView stays non-clickable for half a second.
 */
package app.call.ui;

import android.view.View;
import android.widget.ImageView;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

public final class BasicClickListener implements View.OnClickListener {
    public final View clickView;
    public final View mediaView;

    public BasicClickListener(ImageView mediaView, ImageView clickView) {
        this.mediaView = mediaView;
        this.clickView = clickView;
    }

    @Override
    public final void onClick(View view) {
        View target = mediaView;
        // mediaView goes non-clickable before the launch, and BasicClickRestoreRunnable, posted on
        // that same view, turns it back on after 500 ms.
        target.setClickable(false);
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BasicClickCoroutine(clickView, null));
        target.postDelayed(new BasicClickRestoreRunnable(target), 500);
    }
}
