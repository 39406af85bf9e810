package party.modal;

import android.view.View;
import android.widget.ImageView;

import ad.p_2;

import app.coroutines.c0_2;

import pc.m_2;

/**
 * Avatar tap handler; it publishes a null result, so the receiver must accept null as well as the
 * string keys used by the other buttons.
 */
public final class AvatarClickListener implements View.OnClickListener {

    public final PartyUserExDialog owner;
    public final View clickView;
    public final View clickViewCopy;

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        // Clickability is dropped before the launch, so further taps do nothing until the delayed
        // restore runs.
        this.clickView.setClickable(false);
        kotlinx.coroutines.internal.e_2 coroutineScope = qb.c_2.b();
        PartyUserExDialog owner = this.owner;
        View copy = this.clickViewCopy;
        // The launch does not wait for the action, so the restore below is scheduled at once, 500
        // ms from the tap.
        bb.a_2.j(coroutineScope, null, new ClickAction(copy, null, owner), 3);
        // Clicks are enabled again after a short delay to ignore repeated taps.
        this.clickView.postDelayed(new ClickableRestorer(this.clickView), 500L);
    }

    /**
     * The dialog passes the same view for both arguments; one is disabled and restored, the other
     * is handed to the action.
     */
    public AvatarClickListener(ImageView clickView, ImageView clickViewCopy, PartyUserExDialog partyUserExDialog) {
        this.owner = partyUserExDialog;
        this.clickView = clickView;
        this.clickViewCopy = clickViewCopy;
    }

    /**
     * Runs on the view's message queue after the delay and only sets clickable back to true.
     */
    public static final class ClickableRestorer implements Runnable {
        public final View view;

        public ClickableRestorer(View view) {
            this.view = view;
        }

        @Override  // java.lang.Runnable
        public final void run() {
            this.view.setClickable(true);
        }
    }

    @uc.e_2(
            c = "cn.jalvatra.android.features.party.modal.PartyUserExDialog$initView$$inlined$OnClick$default$1$1",
            f = "PartyUserExDialog.kt",
            l = {},
            m = "invokeSuspend")
    public static final class ClickAction extends uc.i_2 implements p_2 {
        public final View view;
        public final PartyUserExDialog dialog;

        public ClickAction(View view, sc.d_2 continuation, PartyUserExDialog dialog) {
            super(2, continuation);
            this.view = view;
            this.dialog = dialog;
        }

        @Override
        public final Object n(Object obj) {
            qb.c_2.x(obj);
            ImageView view = (ImageView) this.view;
            // Null rather than a key, unlike the other buttons.
            this.dialog.publishResult(null);
            return m_2.a;
        }

        @Override
        public final Object z(Object obj, Object obj2) {
            return ((ClickAction) (Object) this.g((c0_2) obj, (sc.d_2) obj2)).n(m_2.a);
        }

        @Override
        public final sc.d_2<m_2> g(Object obj, sc.d_2<?> continuation) {
            return (sc.d_2<m_2>) (sc.d_2) new ClickAction(this.view, continuation, this.dialog);
        }
    }
}
