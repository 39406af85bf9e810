package app.userinfo;

import android.view.View;
import android.widget.ImageView;

import kotlinx.coroutines.internal.e_2;

import launcher.CoroutineLauncher;

import util.CoroutineUtils;

/**
 * Opens the gift modal on tap and blocks repeat taps until the delayed reset below.
 */
public final class GiftClickListener implements View.OnClickListener {
    public final View clickView;
    public final View overlayView;
    public final UserProfileFragment page;

    @Override
    public final void onClick(View view) {
        final View clickView = this.clickView;
        // Clickable is cleared before the launch, so taps are ignored until the 500 ms reset.
        clickView.setClickable(false);
        e_2 scope = CoroutineUtils.mainScope();
        UserProfileFragment userProfileFragment = page;
        View overlay = overlayView;
        CoroutineLauncher.launch(scope, null, new GiftModalCoroutine(overlay, null, userProfileFragment), 3);
        // Re-enable clicks after 500 ms to avoid double taps
        clickView.postDelayed(new Runnable() {
            @Override
            public final void run() {
                clickView.setClickable(true);
            }
        }, 500L);
    }

    public GiftClickListener(ImageView imageView, ImageView imageView2, UserProfileFragment userProfileFragment) {
        super();
        clickView = imageView;
        overlayView = imageView2;
        page = userProfileFragment;
    }
}
