/*
 * Animation-end callback that applies one step, chosen by kind, to target. The steps hide a
 * LinearLayout or MaterialCardView, make a LorsaFenItemView invisible, restore a NoticeUI, or
 * reset a VoiceRecorderView. Any other kind forwards to another AnimatorCallback, which is why
 * target is typed Object rather than View.
 */
package app.chat;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.jalvatra.android.widget.LorsaFenItemView;
import cn.jalvatra.android.widget.notice.NoticeUI;

import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import cn.jalvatra.android.widget.VoiceRecorderView;

public final class VisibilityAnimCallback implements YoYo.AnimatorCallback {
    public final int kind;
    /**
     * Its runtime type must suit kind, since each case casts it; a mismatch throws
     * ClassCastException.
     */
    public final Object target;

    public VisibilityAnimCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void call(Animator animator) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((LinearLayout) obj).setVisibility(View.GONE);
                return;
            case 1:
                ((MaterialCardView) obj).setVisibility(View.GONE);
                return;
            case 2:
                ((LorsaFenItemView) obj).setVisibility(View.INVISIBLE);
                return;
            case 3: {
                NoticeUI noticeUI = (NoticeUI) obj;
                noticeUI.setVisibility(View.VISIBLE);
                // Alpha is reset to fully opaque along with the visibility.
                noticeUI.setAlpha(1.0F);
                return;
            }
            case 4: {
                VoiceRecorderView recorderView = (VoiceRecorderView) obj;
                Function0 onCancel = recorderView.onCancel;
                if (onCancel != null) {
                    // The recorder's cancel hook runs first, if one is set, before its views are
                    // reset.
                    onCancel.invoke();
                }
                ((ImageView) recorderView.findViewById(2131363493)).setImageResource(2131231606);
                ((ImageView) recorderView.findViewById(2131362924)).setVisibility(View.VISIBLE);
                return;
            }
            default: {
                // Chains to the wrapped callback, if any
                YoYo.AnimatorCallback callback = (YoYo.AnimatorCallback) obj;
                // A null target is accepted here, so kinds outside 0 to 4 may carry no callback.
                if (callback != null) {
                    callback.call(animator);
                }
                return;
            }
        }
    }
}
