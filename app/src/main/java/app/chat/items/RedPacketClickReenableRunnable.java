/*
 * Restores the clickable flag that RedPacketClickListener cleared. It runs from the view's message
 * queue 500 ms after the tap.
 */
package app.chat.items;

import android.view.View;

/**
 * [TTUIRedPacketBase] 绑定的红包区域点击事件监听器冷却时间实现
 */
public final class RedPacketClickReenableRunnable implements Runnable {

    public final View $this_OnClick;

    public RedPacketClickReenableRunnable(View view) {
        this.$this_OnClick = view;
    }

    @Override
    public final void run() {
        this.$this_OnClick.setClickable(true);
    }
}
