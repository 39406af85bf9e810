package party.modal;

import android.view.View;
import android.widget.TextView;

import ad.p_2;

import app.coroutines.c0_2;

import pc.m_2;

/**
 * Gift button handler; the tap is turned into the "send_gift" result of the dialog.
 */
public final class GiftClickListener implements View.OnClickListener {

    public final PartyUserExDialog owner;

    public final View clickView;

    public final View clickViewCopy;

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        // Disabled before launching, so a quick second tap cannot publish the result twice.
        this.clickView.setClickable(false);
        kotlinx.coroutines.internal.e_2 coroutineScope = qb.c_2.b();
        PartyUserExDialog owner = this.owner;
        View copy = this.clickViewCopy;
        // The launch returns at once; the delayed restore is scheduled whether or not the action
        // has run yet.
        bb.a_2.j(coroutineScope, null, new ClickAction(copy, null, owner), 3);
        // Clicks are enabled again after a short delay to ignore repeated taps.
        this.clickView.postDelayed(new ClickableRestorer(this.clickView), 500L);
    }

    /**
     * The dialog passes the same view for both; one is toggled, the other goes to the action.
     */
    public GiftClickListener(TextView clickView, TextView clickViewCopy, PartyUserExDialog partyUserExDialog) {
        this.owner = partyUserExDialog;
        this.clickView = clickView;
        this.clickViewCopy = clickViewCopy;
    }

    /**
     * Posted with the 500 ms delay; it only re-enables clicks.
     */
    public static final class ClickableRestorer implements Runnable {
        public final View view;

        public ClickableRestorer(View view) {
            this.view = view;
        }

        @Override
        public final void run() {
            this.view.setClickable(true);
        }
    }

    @uc.e_2(
            c = "cn.jalvatra.android.features.party.modal.PartyUserExDialog$initView$$inlined$OnClick$default$2$1",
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
            TextView view = (TextView) this.view;
            // The receiver of the dialog result matches on this exact string.
            dialog.publishResult("send_gift");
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
