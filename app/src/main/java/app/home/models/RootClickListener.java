/*
 * Handles a tap on a card's root view. It disables the clicked view, launches RootClickCoroutine
 * on a new main-thread scope to run the card's root callback, and posts RootClickResetRunnable to
 * re-enable the view after 500 ms.
 */
package app.home.models;

import android.view.View;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RootClickListener implements View.OnClickListener {

    public final MatchWithPhotoEpoxyModel model;
    public final View clickView;
    public final View rootView;

    @Override
    public final void onClick(View v) {
        // The view stays disabled for 500 ms so repeated taps are ignored.
        clickView.setClickable(false);

        // MainScope dispatches to the Android main thread, so the callback runs there after
        // onClick has returned rather than inside it.
        CoroutineScope coroutineScope = CoroutineScopeKt.MainScope();

        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RootClickCoroutine(rootView, null, model));

        long delayMillis = 500;
        Runnable resetRunnable = new RootClickResetRunnable(clickView);
        clickView.postDelayed(resetRunnable, delayMillis);

    }

    public RootClickListener(View clickView, View rootView, MatchWithPhotoEpoxyModel model) {
        this.model = model;
        this.clickView = clickView;
        this.rootView = rootView;
    }
}
