package app.assistant;

import android.view.View;
import android.widget.RelativeLayout;
import qb.CoroutineUtils;
import bb.CoroutineLauncher;

/**
 * Click handler for the image upload option; both view fields hold the same container.
 */
public final class SelectType2Listener implements View.OnClickListener {
    public final View $clickView;
    public final UploadMsgTypeSelectionDialog this$0;
    public final View this_findView$inlined;

    public SelectType2Listener(RelativeLayout relativeLayout, RelativeLayout relativeLayout2, UploadMsgTypeSelectionDialog uploadMsgTypeSelectionDialog) {
        this.$clickView = relativeLayout;
        this.this_findView$inlined = relativeLayout2;
        this.this$0 = uploadMsgTypeSelectionDialog;
    }

    @Override
    public final void onClick(View view) {
        View view2 = this.$clickView;
        // Disabled before launching so a second tap cannot publish 2 again; the runnable posted
        // below re-enables it after 500 ms.
        view2.setClickable(false);
        kotlinx.coroutines.internal.e_2 mainDispatcher = CoroutineUtils.mainDispatcher();
        CoroutineLauncher.launch(mainDispatcher, null, new SelectType2Continuation(this.this_findView$inlined, null, this.this$0), 3);
        view2.postDelayed(new SelectType2ReenableRunnable(view2), 500);
    }
}
