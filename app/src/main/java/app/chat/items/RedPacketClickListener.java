/*
 * Debounces taps on a red packet. A click disables the stored view, launches
 * RedPacketClickCoroutine on a new main scope, and posts RedPacketClickReenableRunnable to
 * re-enable the view after 500 ms.
 */
package app.chat.items;

import android.view.View;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * 红包点击监听器
 */
public final class RedPacketClickListener implements View.OnClickListener {

    public final View $this_OnClick;
    public final View $this_OnClick$inlined;
    public final TTUIRedPacketBase redPacket;

    public RedPacketClickListener(View thisView, View targetView, TTUIRedPacketBase redPacket) {
        this.$this_OnClick = thisView;
        this.$this_OnClick$inlined = targetView;
        this.redPacket = redPacket;
    }

    @Override
    public final void onClick(View it) {
        // The clicked argument is ignored. Both the debounce and the coroutine use the views given
        // at construction, and TTUIRedPacketBase passes the same item view for both.
        View clickedView = this.$this_OnClick;
        clickedView.setClickable(false);
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RedPacketClickCoroutine(this.$this_OnClick$inlined, null, this.redPacket));
        clickedView.postDelayed(new RedPacketClickReenableRunnable(clickedView), 500L);
    }
}
