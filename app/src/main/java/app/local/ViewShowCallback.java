/*
 * Animation callback that makes its target visible with View.VISIBLE (0) for modes 0, 1 and 2,
 * each with a null check reporting its own label.
 */
package app.local;

import android.animation.Animator;
import android.view.View;

import cn.jalvatra.android.widget.FloatFabView;

import com.daimajia.androidanimations.library.YoYo;

import kotlin.jvm.internal.Intrinsics;

public final class ViewShowCallback implements YoYo.AnimatorCallback {
    public final View target;

    public ViewShowCallback(View view, int mode) {
        this.mode = mode;
        this.target = view;
    }

    public final int mode;

    @Override
    public final void call(Animator animator) {
        // A mode is fixed at construction, so every call on one instance takes the same branch.
        switch (this.mode) {
            case 0: {
                int flag = LocalFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.target, "$this_run");
                this.target.setVisibility(0);
                break;
            }
            case 1:
                Intrinsics.checkNotNullParameter(this.target, "$bar");
                this.target.setVisibility(0);
                break;
            case 2: {
                int flag = FloatFabView.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.target, "$view");
                this.target.setVisibility(0);
                break;
            }
            // Any other mode, for example 3, sets View.INVISIBLE (4) instead, so the view keeps
            // its space but is not shown.
            default:
                this.target.setVisibility(4);
                break;
        }
    }
}
