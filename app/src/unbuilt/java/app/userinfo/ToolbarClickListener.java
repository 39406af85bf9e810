package app.userinfo;

import android.view.View;
import android.widget.ImageView;

import kotlinx.coroutines.internal.e_2;

import launcher.CoroutineLauncher;

import util.CoroutineUtils;

/**
 * Closes the page on tap, with the same 500 ms repeat-tap guard as the gift button.
 */
public final class ToolbarClickListener implements View.OnClickListener {
    public final View clickView;
    public final View overlayView;
    public final UserProfileFragment page;

    @Override
    public final void onClick(View view) {
        final View clickView = this.clickView;
        // Cleared before the launch so a second tap cannot queue another close.
        clickView.setClickable(false);
        e_2 scope = CoroutineUtils.mainScope();
        UserProfileFragment userProfileFragment = page;
        View overlay = overlayView;
        CoroutineLauncher.launch(scope, null, new ToolbarClickCoroutine(overlay, null, userProfileFragment), 3);
        // Re-enable clicks after 500 ms to avoid double taps
        clickView.postDelayed(new Runnable() {
            @Override
            public final void run() {
                clickView.setClickable(true);
            }
        }, 500L);
    }

    public ToolbarClickListener(ImageView imageView, ImageView imageView2, UserProfileFragment userProfileFragment) {
        super();
        clickView = imageView;
        overlayView = imageView2;
        page = userProfileFragment;
    }
}
