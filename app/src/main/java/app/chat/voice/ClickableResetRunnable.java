/*
 * Re-enables clicks on its view when run; AvatarClickListener posts it 500 ms after disabling the
 * avatar, which ends the debounce window.
 */
package app.chat.voice;

import android.view.View;

// 头像 点击按钮，防抖
public final class ClickableResetRunnable implements Runnable {

    public final View view;

    @Override
    public final void run() {
        view.setClickable(true);
    }

    public ClickableResetRunnable(View $view) {
        view = $view;
    }
}
