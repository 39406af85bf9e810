/*
 * Click handler on the camera row of UploadMsgTypeSelectionDialog. It makes the row unclickable,
 * starts SelectType3Continuation on a main-thread scope to publish 3, and posts
 * SelectType3ReenableRunnable so the row is clickable again after 500 ms.
 */
package app.assistant;

import android.view.View;
import android.widget.RelativeLayout;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SelectType3Listener implements View.OnClickListener {
    public final View $clickView;
    public final UploadMsgTypeSelectionDialog this$0;
    public final View this_findView$inlined;

    public SelectType3Listener(RelativeLayout relativeLayout, RelativeLayout relativeLayout2, UploadMsgTypeSelectionDialog uploadMsgTypeSelectionDialog) {
        this.$clickView = relativeLayout;
        this.this_findView$inlined = relativeLayout2;
        this.this$0 = uploadMsgTypeSelectionDialog;
    }

    @Override
    public final void onClick(View view) {
        View view2 = this.$clickView;
        // Since clicks stay off until the delayed runnable fires, taps inside the 500 ms window
        // cannot publish 3 again.
        view2.setClickable(false);
        CoroutineScope mainDispatcher = CoroutineScopeKt.MainScope();
        BuildersKt.launch(mainDispatcher, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectType3Continuation(this.this_findView$inlined, null, this.this$0));
        view2.postDelayed(new SelectType3ReenableRunnable(view2), 500);
    }
}
