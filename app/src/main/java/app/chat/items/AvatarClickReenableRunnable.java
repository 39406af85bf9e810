/*
 * AvatarClickListener posts this with a 500 ms delay to make the tapped view clickable again,
 * which ends the debounce window.
 */
package app.chat.items;

import android.view.View;

/**
 * [TTItemAvatarUI] 中头像单击后恢复可点击状态
 */
public final class AvatarClickReenableRunnable implements Runnable {

    public final View $this_OnClick;

    public AvatarClickReenableRunnable(View view) {
        this.$this_OnClick = view;
    }

    @Override
    public final void run() {
        this.$this_OnClick.setClickable(true);
    }
}
