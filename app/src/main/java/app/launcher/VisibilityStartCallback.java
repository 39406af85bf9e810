/*
 * Animation callback with the reverse mapping of VisibilityEndCallback: variant 0 sets VISIBLE
 * (0), and any other value sets GONE (8). Attached at the start of a fade-in, it shows the view
 * while its alpha rises, rather than leaving it hidden until the animation ends.
 */
package app.launcher;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;

import com.daimajia.androidanimations.library.YoYo;

import kotlin.jvm.internal.Intrinsics;

public final class VisibilityStartCallback implements YoYo.AnimatorCallback {
    public final int variant;
    public final ImageView imageView;

    @Override
    public final void call(Animator animator) {
        int variant = this.variant;
        View imageView = this.imageView;
        switch (variant) {
            case 0:
                Intrinsics.checkNotNullParameter(imageView, "$imageView");
                imageView.setVisibility(0);
                return;
            default:
                Intrinsics.checkNotNullParameter(imageView, "$imageView");
                imageView.setVisibility(8);
                return;
        }
    }

    public VisibilityStartCallback(ImageView imageView, int variant) {
        this.variant = variant;
        this.imageView = imageView;
    }
}
