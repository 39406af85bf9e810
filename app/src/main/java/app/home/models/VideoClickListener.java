/*
 * Handles a tap on the say-hi view the same way RootClickListener handles the root. It disables
 * the view, launches VideoClickCoroutine on a new main scope and re-enables the view after 500 ms
 * through VideoClickResetRunnable. The constructor takes SVGAImageView parameters, which lets the
 * coroutine cast its view back.
 */
package app.home.models;

import android.view.View;

import com.opensource.svgaplayer.SVGAImageView;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class VideoClickListener implements View.OnClickListener {

    public final MatchWithPhotoEpoxyModel model;
    public final View clickView;
    public final View svgaView;


    @Override
    public final void onClick(View v) {
        // The view stays disabled for 500 ms so repeated taps are ignored.
        clickView.setClickable(false);

        CoroutineScope coroutineScope = CoroutineScopeKt.MainScope();

        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VideoClickCoroutine(svgaView, null, model));

        long delayMillis = 500;
        Runnable resetRunnable = new VideoClickResetRunnable(clickView);
        clickView.postDelayed(resetRunnable, delayMillis);

    }

    public VideoClickListener(SVGAImageView clickView, SVGAImageView svgaView, MatchWithPhotoEpoxyModel model) {
        this.model = model;
        this.clickView = clickView;
        this.svgaView = svgaView;
    }
}
