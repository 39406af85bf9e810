/*
 * Handles a tap on a ranked-list row. It makes the row unclickable, launches
 * CharmUserClickCoroutine on a new MainScope so that the model's onClickAction runs, and posts
 * ReenableCharmClickRunnable to restore clicks after 500 ms. CharmUserModelBase.bind passes the
 * same root view for both view arguments.
 */
package app.party3;

import android.view.View;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CharmUserClickListener implements View.OnClickListener {
    public final View clickableView;
    public final View itemView;
    public final CharmUserModelBase model;

    public CharmUserClickListener(View itemRoot, View itemRoot2, CharmUserModelBase model) {
        this.clickableView = itemRoot;
        this.itemView = itemRoot2;
        this.model = model;
    }

    @Override
    public final void onClick(View it) {
        View view = clickableView;

        // Blocks further clicks for 500 ms
        view.setClickable(false);
        // MainScope dispatches to the main thread, so the action runs after onClick returns.
        CoroutineScope coroutineScope = CoroutineScopeKt.MainScope();
        CharmUserModelBase charmUserModelBase = this.model;
        View v = itemView;

        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CharmUserClickCoroutine(v, null, charmUserModelBase));

        // The re-enable is posted to the view's own queue, independent of when the coroutine
        // finishes.
        view.postDelayed(new ReenableCharmClickRunnable(view), 500L);
    }
}
