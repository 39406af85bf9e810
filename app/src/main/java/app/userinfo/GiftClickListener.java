/*
 * Click handler that opens the gift modal. Each click disables the clicked view, launches a
 * GiftModalCoroutine in a new main-thread scope, and posts a task that re-enables the view 500 ms
 * later. Taps that land inside that window are ignored because the view is not clickable.
 */
package app.userinfo;

import android.view.View;
import android.widget.ImageView;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class GiftClickListener implements View.OnClickListener {
    public final View clickView;
    public final View overlayView;
    public final UserProfileFragment page;

    @Override
    public final void onClick(View view) {
        final View clickView = this.clickView;
        clickView.setClickable(false);
        // MainScope dispatches on the main thread, and a new scope is created for each click.
        CoroutineScope scope = CoroutineScopeKt.MainScope();
        UserProfileFragment userProfileFragment = page;
        View overlay = overlayView;
        // The coroutine gets the overlay view, not the view that was clicked.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GiftModalCoroutine(overlay, null, userProfileFragment));
        // Re-enable clicks after 500 ms to avoid double taps
        clickView.postDelayed(new Runnable() {
            @Override
            public final void run() {
                clickView.setClickable(true);
            }
        }, 500L);
    }

    /**
     * The first ImageView is the one disabled and re-enabled; the second is passed to the
     * coroutine.
     */
    public GiftClickListener(ImageView imageView, ImageView imageView2, UserProfileFragment userProfileFragment) {
        super();
        clickView = imageView;
        overlayView = imageView2;
        page = userProfileFragment;
    }
}
