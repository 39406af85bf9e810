/*
 * Handles a tap on OpenNoticeDialog's close image. The view is made unclickable, ImageClickAction
 * is launched on a new MainScope to publish the result, and ImageClickReset re-enables the view
 * 500 ms later.
 */
package app.chat;

import android.view.View;
import android.widget.ImageView;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ImageClickListener implements View.OnClickListener {
    public final View $this_OnClick;
    public final View this_OnClick$inlined;
    public final OpenNoticeDialog this$0;

    public ImageClickListener(ImageView view, ImageView view2, OpenNoticeDialog openNoticeDialog) {
        this.$this_OnClick = view;
        this.this_OnClick$inlined = view2;
        this.this$0 = openNoticeDialog;
    }

    @Override
    public final void onClick(View view) {
        // Blocks repeated clicks for half a second
        this.$this_OnClick.setClickable(false);
        // Dispatched to the main thread, so the result is published after onClick returns, with
        // the image already disabled.
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImageClickAction(this.this_OnClick$inlined, null, this.this$0));
        this.$this_OnClick.postDelayed(new ImageClickReset(this.$this_OnClick), 500L);
    }
}
