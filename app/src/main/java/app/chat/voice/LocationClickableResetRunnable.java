/*
 * Re-enables clicks on its view when run; LocationAvatarClickListener posts it 500 ms after
 * disabling the avatar.
 */
package app.chat.voice;

import android.view.View;

// 头像 点击按钮，防抖
public final class LocationClickableResetRunnable implements Runnable {

    public final View view;

    @Override
    public final void run() {
        view.setClickable(true);
    }

    public LocationClickableResetRunnable(View $view) {
        view = $view;
    }
}
