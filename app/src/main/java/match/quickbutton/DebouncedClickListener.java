/*
 * Handles a tap on the quick-match start button. It makes primaryView unclickable and launches
 * StartMatchCoroutine on a new MainScope with the second button and the fragment. It then posts
 * ReenableClickTask to restore clicks after 500 ms. Taps within that window are dropped, so one
 * burst of taps starts only one match request.
 */
package match.quickbutton;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

public final class DebouncedClickListener implements View.OnClickListener {

    public final View primaryView;
    public final View secondaryView;
    public final QuickMatchFragment matchCallback;

    public DebouncedClickListener(MaterialButton primaryView, MaterialButton secondaryView, QuickMatchFragment matchCallback) {
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.matchCallback = matchCallback;
    }

    @Override
    public final void onClick(View view) {
        View primaryView = this.primaryView;
        primaryView.setClickable(false);
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartMatchCoroutine(this.secondaryView, null, this.matchCallback));
        // Block repeated clicks for 500 ms
        primaryView.postDelayed(new ReenableClickTask(primaryView), 500L);
    }
}
