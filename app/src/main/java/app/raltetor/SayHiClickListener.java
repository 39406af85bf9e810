/*
 * Click listener for the say-hi area: a tap makes the area unclickable, launches
 * SayHiClickCoroutine to publish null, and posts ReEnableClickRunnable to restore clicks 500 ms
 * later.
 */
package app.raltetor;

import android.view.View;
import android.widget.FrameLayout;

import kotlin.coroutines.EmptyCoroutineContext;
import utils.CoroutineUtils;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SayHiClickListener implements View.OnClickListener {

    public final View clickedView;
    public final View targetView;
    public final EditSayHiAlertDialog dialog;

    public SayHiClickListener(FrameLayout clickedView, FrameLayout targetView, EditSayHiAlertDialog dialog) {
        this.clickedView = clickedView;
        this.targetView = targetView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Block repeated clicks until the delayed runnable re-enables the view
        clickedView.setClickable(false);
        // The dialog passes the same FrameLayout as clickedView and targetView, so the coroutine
        // gets the tapped area.
        BuildersKt.launch(CoroutineUtils.mainDispatcher(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SayHiClickCoroutine(targetView, null, dialog));
        // Taps in the next 500 ms are dropped: one at 200 ms does nothing, one at 600 ms launches
        // again.
        clickedView.postDelayed(new ReEnableClickRunnable(clickedView), 500L);
    }

}
