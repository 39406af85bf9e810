package app.profile.ui;

import android.view.View;
import android.widget.LinearLayout;

/**
 * The voice introduction row of my page: plays the voice (see TextItemClickListener).
 */
public final class VoiceIntroClickListener implements View.OnClickListener {
    public final TextItemClickListener delegate;

    public VoiceIntroClickListener(LinearLayout view, LinearLayout targetView, String voiceIntro, UserPageFragment page) {
        this.delegate = new TextItemClickListener(view, targetView, voiceIntro, page);
    }

    @Override
    public final void onClick(View view) {
        delegate.onClick(view);
    }
}
