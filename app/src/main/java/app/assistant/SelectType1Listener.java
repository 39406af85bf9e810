/*
 * Click handler on the record-voice container of UploadMsgTypeSelectionDialog. It makes the view
 * unclickable, launches SelectType1Continuation in a main-thread scope to publish 1, and after 500
 * ms restores clickability with SelectType1ReenableRunnable.
 */
package app.assistant;

import android.view.View;
import android.widget.LinearLayout;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SelectType1Listener implements View.OnClickListener {
    public final View $clickView;
    public final UploadMsgTypeSelectionDialog this$0;
    public final View this_findView$inlined;

    public SelectType1Listener(LinearLayout linearLayout, LinearLayout linearLayout2, UploadMsgTypeSelectionDialog uploadMsgTypeSelectionDialog) {
        this.$clickView = linearLayout;
        this.this_findView$inlined = linearLayout2;
        this.this$0 = uploadMsgTypeSelectionDialog;
    }

    @Override
    public final void onClick(View view) {
        View view2 = this.$clickView;
        // Turning clicks off before launching means rapid repeated taps within 500 ms publish 1
        // only once.
        view2.setClickable(false);
        CoroutineScope mainDispatcher = CoroutineScopeKt.MainScope();
        BuildersKt.launch(mainDispatcher, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectType1Continuation(this.this_findView$inlined, null, this.this$0));
        view2.postDelayed(new SelectType1ReenableRunnable(view2), 500);
    }
}
