package app.local;

import android.animation.Animator;
import android.view.View;

import com.daimajia.androidanimations.library.YoYo;

/**
 * The animator callback the chat page's report bar starts its slide-in with (ReportBarAnimator):
 * the same callback as ViewShowCallback under the name that caller uses; mode 1 makes the bar
 * VISIBLE as the animation starts.
 */
public final class ViewActionCallback implements YoYo.AnimatorCallback {
    private final ViewShowCallback show;

    public ViewActionCallback(View view, int mode) {
        this.show = new ViewShowCallback(view, mode);
    }

    @Override
    public final void call(Animator animator) {
        this.show.call(animator);
    }
}
