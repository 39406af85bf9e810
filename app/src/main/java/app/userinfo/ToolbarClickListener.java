/*
 * Click handler for the toolbar image, with the same debounce as the gift button. Each click
 * disables the clicked view, launches a ToolbarClickCoroutine in a new MainScope so the page
 * closes on the main thread, and re-enables the view 500 ms later. Taps in between are dropped.
 */
package app.userinfo;

import android.view.View;
import android.widget.ImageView;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ToolbarClickListener implements View.OnClickListener {
    public final View clickView;
    public final View overlayView;
    public final UserProfileFragment page;

    @Override
    public final void onClick(View view) {
        final View clickView = this.clickView;
        // Disabled before the launch, so a second tap cannot start another close.
        clickView.setClickable(false);
        CoroutineScope scope = CoroutineScopeKt.MainScope();
        UserProfileFragment userProfileFragment = page;
        View overlay = overlayView;
        // The overlay view, not the clicked view, is handed to the coroutine.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToolbarClickCoroutine(overlay, null, userProfileFragment));
        // Re-enable clicks after 500 ms to avoid double taps
        clickView.postDelayed(new Runnable() {
            @Override
            public final void run() {
                clickView.setClickable(true);
            }
        }, 500L);
    }

    /**
     * The first ImageView gets the click guard; the second goes to the coroutine.
     */
    public ToolbarClickListener(ImageView imageView, ImageView imageView2, UserProfileFragment userProfileFragment) {
        super();
        clickView = imageView;
        overlayView = imageView2;
        page = userProfileFragment;
    }
}
