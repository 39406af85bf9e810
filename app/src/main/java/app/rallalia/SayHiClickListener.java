/*
 * Click listener for a row's say-hi animation. It makes the tapped view unclickable, launches a
 * SayHiClickCoroutine on a new main-thread scope, and posts SayHiReenableClickRunnable to restore
 * clicks.
 */
package app.rallalia;

import android.view.View;

import com.opensource.svgaplayer.SVGAImageView;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

public final class SayHiClickListener implements View.OnClickListener {
    public final View clickedView;

    public final View svgaView;

    public final OnlineGroupAdapter adapter;

    public final int position;

    public final OnlineGroupInfo info;

    @Override
    public final void onClick(View view) {
        View clicked = this.clickedView;
        // Disabled before launching, so repeated taps do not start a second coroutine until the
        // posted runnable runs.
        clicked.setClickable(false);
        // With the default start on MainScope, the body is dispatched to the main thread and does
        // not run inside onClick.
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SayHiClickCoroutine(this.svgaView, null, this.adapter, this.position, this.info));
        // Re-enable clicks after 500 ms to ignore repeated taps
        clicked.postDelayed(new SayHiReenableClickRunnable(clicked), 500L);
    }

    /**
     * OnlineGroupAdapter passes the same SVGA view for both arguments, so the debounced view and
     * the animated view are the same view.
     */
    public SayHiClickListener(SVGAImageView clickedView, SVGAImageView svgaView, OnlineGroupAdapter adapter, int position, OnlineGroupInfo info) {
        this.clickedView = clickedView;
        this.svgaView = svgaView;
        this.adapter = adapter;
        this.position = position;
        this.info = info;
    }
}
