/*
 * Click listener for a whole row. It makes the tapped view unclickable, launches an
 * ItemClickCoroutine on a new main-thread scope to report the row position, and posts
 * ItemReenableClickRunnable to make the view clickable again.
 */
package app.rallalia;

import android.view.View;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ItemClickListener implements View.OnClickListener {
    public final View clickedView;

    public final View targetView;

    public final OnlineGroupAdapter adapter;

    public final int position;

    @Override
    public final void onClick(View view) {
        View clicked = this.clickedView;
        // Disabled before launching, so a second tap before the posted runnable runs is dropped.
        clicked.setClickable(false);
        // A new MainScope is made for each tap and is not stored anywhere.
        CoroutineScope scope = CoroutineScopeKt.MainScope();
        int pos = this.position;
        View target = this.targetView;
        OnlineGroupAdapter groupAdapter = this.adapter;
        // With the default start, the body is dispatched to the main thread and does not run
        // inside onClick itself.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ItemClickCoroutine(target, null, groupAdapter, pos));
        // Re-enable clicks after 500 ms to ignore repeated taps
        clicked.postDelayed(new ItemReenableClickRunnable(clicked), 500L);
    }

    public ItemClickListener(View clickedView, View targetView, OnlineGroupAdapter adapter, int position) {
        this.clickedView = clickedView;
        this.targetView = targetView;
        this.adapter = adapter;
        this.position = position;
    }
}
