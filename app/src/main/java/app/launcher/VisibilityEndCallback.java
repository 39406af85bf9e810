/*
 * Animation callback that sets the captured ImageView's visibility from variant: 0 gives GONE (8),
 * and any other value gives VISIBLE (0). It is attached to the end of fade-outs, so the view stops
 * taking layout space only after the fade has finished.
 */
package app.launcher;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;

import com.daimajia.androidanimations.library.YoYo;

import kotlin.jvm.internal.Intrinsics;

public final class VisibilityEndCallback implements YoYo.AnimatorCallback {
    /**
     * Only 0 is handled specially; every other variant goes to the default branch.
     */
    public final int variant;
    public final ImageView imageView;

    @Override
    public final void call(Animator animator) {
        int variant = this.variant;
        View imageView = this.imageView;
        switch (variant) {
            case 0:
                Intrinsics.checkNotNullParameter(imageView, "$imageView");
                imageView.setVisibility(8);
                return;
            default:
                Intrinsics.checkNotNullParameter(imageView, "$imageView");
                imageView.setVisibility(0);
                return;
        }
    }

    public VisibilityEndCallback(ImageView imageView, int variant) {
        this.variant = variant;
        this.imageView = imageView;
    }
}
