package app.call.ui2;

import android.view.View;
import android.widget.TextView;

@uc.e_2(c = "cn.jalvatra.android.features.session.call.CallFeedbackModal$initReasonFollow$lambda$4$lambda$3$$inlined$OnClick$default$1$1", f = "CallFeedbackModal.kt", l = {}, m = "invokeSuspend")
public final class ReasonSelectContinuation extends uc.i_2 implements ad.p_2 {
    public final CallFeedbackModal modal;
    public final View view;

    public ReasonSelectContinuation(View view, sc.d_2 continuation, CallFeedbackModal callFeedbackModal) {
        super(2, continuation);
        this.view = view;
        this.modal = callFeedbackModal;
    }

    @Override
    public final sc.d_2<pc.m_2> g(Object obj, sc.d_2<?> continuation) {
        return (sc.d_2<pc.m_2>) (sc.d_2) new ReasonSelectContinuation(this.view, continuation, this.modal);
    }

    @Override
    public final Object z(Object obj, Object obj2) {
        return ((ReasonSelectContinuation) g((kd.c0_2) obj, (sc.d_2) obj2)).n(pc.m_2.a);
    }

    @Override
    public final Object n(Object obj) {
        // Selects the tapped chip and clears the previous one, so at most one chip is ever
        // selected.
        qb.c_2.x(obj);
        TextView view = (TextView) this.view;
        CallFeedbackModal callFeedbackModal = this.modal;
        // Deselecting before selecting matters when the same chip is tapped twice: it ends up
        // selected, not cleared.
        TextView view2 = callFeedbackModal.selectedReasonView;
        if (view2 != null) {
            view2.setSelected(false);
        }
        view.setSelected(true);
        callFeedbackModal.selectedReasonView = view;
        return pc.m_2.a;
    }
}
