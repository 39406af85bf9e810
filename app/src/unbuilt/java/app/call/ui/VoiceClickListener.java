package app.call.ui;

import android.view.View;

public final class VoiceClickListener implements View.OnClickListener {
    public final View clickView;
    public final View mediaView;

    public VoiceClickListener(View view, View otherView) {
        this.mediaView = view;
        this.clickView = otherView;
    }

    @Override
    public final void onClick(View view) {
        // Blocks further taps on mediaView for 500 ms, so repeated taps start one voice action.
        View target = this.mediaView;
        target.setClickable(false);
        bb.a_2.j(qb.c_2.b(), null, new VoiceClickCoroutine(clickView, null), 3);
        target.postDelayed(new VoiceClickRestoreRunnable(target), 500L);
    }
}
