/*
 * Throttles the authorize button. Each click makes the clicked view non-clickable, launches
 * PermissionRequestAction for the target view and dialog on a new main-thread scope, and posts
 * ReEnableClickRunnable to restore clicking after 500 ms. Taps inside that window do not reach
 * onClick.
 */
package app.upgrade;

import kotlin.jvm.functions.Function2;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ThrottledClickListener implements View.OnClickListener {

    public final PermissionRequestDialog dialog;
    public final View clickedView;
    public final View targetView;

    public ThrottledClickListener(MaterialButton clickedView, MaterialButton targetView,
                                  PermissionRequestDialog dialog) {
        this.clickedView = clickedView;
        this.targetView = targetView;
        this.dialog = dialog;
    }

    /**
     * 统一的防抖逻辑
     */
    @Override
    public final void onClick(View view) {
        final View view1 = clickedView;
        view1.setClickable(false);
        // MainScope runs on the main dispatcher, which the action needs because it touches the
        // dialog and its views; the Job and scope are not kept.
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new PermissionRequestAction(targetView, null,
                        dialog));
        // The runnable is posted through the view itself, so re-enabling runs on the UI thread.
        view1.postDelayed(new ReEnableClickRunnable(view1), 500L);
    }
}
