/*
 * Animation callback that hides its target with View.GONE (8) in every mode. Mode 0 and mode 1
 * differ only in the label their null check reports; any other mode skips the check and still
 * hides the view.
 */
package app.local;

import android.animation.Animator;
import android.view.View;

import cn.jalvatra.android.widget.FloatFabView;

import com.daimajia.androidanimations.library.YoYo;

import kotlin.jvm.internal.Intrinsics;

public final class ViewHideCallback implements YoYo.AnimatorCallback {
    public final View target;

    public ViewHideCallback(View view, int mode) {
        this.mode = mode;
        this.target = view;
    }

    /**
     * Read only in call, where it selects the branch; values other than 0 and 1 fall to the
     * default branch.
     */
    public final int mode;

    @Override
    public final void call(Animator animator) {
        switch (this.mode) {
            case 0: {
                int flag = LocalFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.target, "$this_run");
                this.target.setVisibility(8);
                break;
            }
            case 1: {
                int flag = FloatFabView.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.target, "$view");
                this.target.setVisibility(8);
                break;
            }
            default:
                this.target.setVisibility(8);
                break;
        }
    }
}
