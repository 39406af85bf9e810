package app.assistant;

import android.view.View;
import android.widget.LinearLayout;
import qb.CoroutineUtils;
import bb.CoroutineLauncher;

/**
 * Click handler for the voice recording option; both view fields hold the same container.
 */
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
        // Disabled before launching so a second tap cannot publish 1 again; the runnable posted
        // below re-enables it after 500 ms.
        view2.setClickable(false);
        kotlinx.coroutines.internal.e_2 mainDispatcher = CoroutineUtils.mainDispatcher();
        CoroutineLauncher.launch(mainDispatcher, null, new SelectType1Continuation(this.this_findView$inlined, null, this.this$0), 3);
        view2.postDelayed(new SelectType1ReenableRunnable(view2), 500);
    }
}
