/*
 * Debounced click handler: a click makes the clicked view unclickable, launches
 * DebouncedClickCoroutine on a new main scope, and posts ReenableClickRunnable so the view becomes
 * clickable again 500 ms later.
 */
package app.profile.ui;

import android.view.View;
import android.widget.ImageView;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

public final class DebouncedClickListener implements View.OnClickListener {

    public final View clickView;

    public final View targetView;

    public final UserPageFragment fragment;

    public DebouncedClickListener(ImageView clickView, ImageView targetView, UserPageFragment fragment) {
        this.clickView = clickView;
        this.targetView = targetView;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        View view = clickView;
        // Clicks inside the 500 ms window are dropped; the re-enable does not wait for the
        // launched job to finish.
        view.setClickable(false);
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DebouncedClickCoroutine(targetView, null, fragment));
        view.postDelayed(new ReenableClickRunnable(view), 500L);
    }
}
