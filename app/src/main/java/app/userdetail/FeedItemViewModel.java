package app.userdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.permission.AppUiUtils;
import app.voice.VoicePlayer;
import cn.jalvatra.android.R;

/**
 * The user page's voice-intro play state (UserInfoClickListener hands it to VoicePlayer): the header's
 * play button shows pause while the clip plays and play again when it stops or fails. The player
 * calls back on its own threads, so every change is posted to the layout's UI thread; a page without
 * a view (or without the button) is left as it is.
 */
public final class FeedItemViewModel implements VoicePlayer.VoicePlayerListener {
    public final LinearLayout layout;
    public final UserDetailFragment page;

    public FeedItemViewModel(LinearLayout layout, UserDetailFragment page) {
        this.layout = layout;
        this.page = page;
    }

    private void showPlayIcon(int drawable) {
        layout.post(() -> {
            View view = page.getView();
            ImageView button = view != null ? (ImageView) view.findViewById(R.id.playButton) : null;
            if (button != null) {
                button.setImageResource(drawable);
            }
        });
    }

    @Override
    public void onStarted() {
        showPlayIcon(R.drawable.ic_pause);
    }

    /** Finishing leaves the icon; stop (playback complete) and onError put the play icon back. */
    @Override
    public void onDone() {
    }

    @Override
    public void stop() {
        showPlayIcon(R.drawable.ic_play);
    }

    /** The failure toast uses the layout's context, not the page's. */
    @Override
    public void onError() {
        layout.post(() -> AppUiUtils.showToast(layout.getContext(), "播放失败"));
        showPlayIcon(R.drawable.ic_play);
    }
}
