/*
 * Click handler for the confirmButton1 layout of WxLoginInterceptDialog. It disables the layout,
 * launches FirstLayoutClickCoroutine in a MainScope, and posts ReenableFirstLayoutClickRunnable to
 * make the layout clickable again after 500 ms.
 */
package app.login;

import android.view.View;
import android.widget.FrameLayout;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class FirstLayoutClickListener implements View.OnClickListener {
    /**
     * This view's clickability is switched, and the delayed runnable is posted on it.
     */
    public final View clickView;
    /**
     * Forwarded to the coroutine and not used here.
     */
    public final View targetView;
    public final WxLoginInterceptDialog dialog;

    public FirstLayoutClickListener(FrameLayout layout, FrameLayout frameLayout, WxLoginInterceptDialog wxLoginInterceptDialog) {
        this.clickView = layout;
        this.targetView = frameLayout;
        this.dialog = wxLoginInterceptDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View button = this.clickView;
        // Block repeated clicks until the runnable re-enables them after 500 ms.
        button.setClickable(false);
        // The dismiss runs on the main thread after this handler returns.
        CoroutineScope scope = CoroutineScopeKt.MainScope();
        WxLoginInterceptDialog interceptDialog = this.dialog;
        View target = this.targetView;
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FirstLayoutClickCoroutine(target, null, interceptDialog));
        // Taps within the 500 ms window are ignored, because the layout is not clickable.
        button.postDelayed(new ReenableFirstLayoutClickRunnable(button), 500L);
    }
}
