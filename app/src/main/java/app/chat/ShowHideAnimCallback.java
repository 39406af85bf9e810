/*
 * Animation-end callback whose kind picks one fixed step on the target view. Kinds 0 and 1 reveal
 * a LinearLayout or MaterialCardView, 2 and 3 remove a Button or NoticeUI from the layout, and any
 * other kind resets an image inside a VoiceRecorderView.
 */
package app.chat;

import android.animation.Animator;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.jalvatra.android.widget.notice.NoticeUI;

import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.card.MaterialCardView;

import cn.jalvatra.android.widget.VoiceRecorderView;

public final class ShowHideAnimCallback implements YoYo.AnimatorCallback {
    /**
     * Must match the target's type, since each case casts it; e.g. kind 2 with a LinearLayout
     * target throws ClassCastException.
     */
    public final int kind;
    public final View target;

    public ShowHideAnimCallback(View view, int i) {
        this.kind = i;
        this.target = view;
    }

    @Override
    public final void call(Animator animator) {
        int i = this.kind;
        View view = this.target;
        switch (i) {
            case 0:
                ((LinearLayout) view).setVisibility(View.VISIBLE);
                return;
            case 1:
                ((MaterialCardView) view).setVisibility(View.VISIBLE);
                return;
            case 2:
                ((Button) view).setVisibility(View.GONE);
                return;
            case 3:
                ((NoticeUI) view).setVisibility(View.GONE);
                return;
            default:
                ((ImageView) ((VoiceRecorderView) view).findViewById(2131363493)).setImageResource(2131231606);
                return;
        }
    }
}
