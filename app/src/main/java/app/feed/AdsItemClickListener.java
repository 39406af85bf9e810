/*
 * Handles a tap on one banner image. It disables the tapped view and launches a coroutine on a new
 * main scope that passes the ad item to the banner model's click callback. It then re-enables the
 * view 500 ms later, so taps within that window are dropped.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;

import kotlin.coroutines.EmptyCoroutineContext;
import cn.jalvatra.android.app.AdsItem;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AdsItemClickListener implements View.OnClickListener {
    public final View view;
    /**
     * FeedTopBannerEpoxyModel passes the same image as both views. view is the one disabled and
     * re-enabled; targetView is handed to the coroutine.
     */
    public final View targetView;
    public final FeedTopBannerEpoxyModel model;
    public final AdsItem item;

    public AdsItemClickListener(ImageView imageView, ImageView imageView1, FeedTopBannerEpoxyModel feedtopbannerepoxymodel, AdsItem adsitem) {
        this.view = imageView;
        this.targetView = imageView1;
        this.model = feedtopbannerepoxymodel;
        this.item = adsitem;
    }

    @Override
    public final void onClick(View view) {
        View view2 = this.view;
        // Clearing clickability before the launch stops a second tap from starting a second
        // coroutine until the delayed runnable below restores it.
        view2.setClickable(false);
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FeedTopBannerClickCoroutine(this.targetView, null, this.model, this.item));
        // re-enable clicks after a short debounce delay
        view2.postDelayed(new Runnable() {
            @Override
            public final void run() {
                view2.setClickable(true);
            }
        }, 500L);
    }
}
