package app.call.ui2;

import android.view.View;

@uc.e_2(c = "cn.jalvatra.android.features.session.call.CallFeedbackModal$initView$$inlined$OnClick$default$1$1", f = "CallFeedbackModal.kt", l = {}, m = "invokeSuspend")
public final class SubmitContinuation extends uc.i_2 implements ad.p_2 {
    public final CallFeedbackModal modal;
    public final View view;

    public SubmitContinuation(View view, sc.d_2 continuation, CallFeedbackModal callFeedbackModal) {
        super(2, continuation);
        this.view = view;
        this.modal = callFeedbackModal;
    }

    @Override
    public final sc.d_2<pc.m_2> g(Object obj, sc.d_2<?> continuation) {
        return (sc.d_2<pc.m_2>) (sc.d_2) new SubmitContinuation(this.view, continuation, this.modal);
    }

    @Override
    public final Object z(Object obj, Object obj2) {
        return ((SubmitContinuation) g((kd.c0_2) obj, (sc.d_2) obj2)).n(pc.m_2.a);
    }

    // Publishes a null result without reading the selected reason. A selection made earlier is not
    // sent.
    @Override
    public final Object n(Object obj) {
        qb.c_2.x(obj);
        this.modal.publishResult(null);
        return pc.m_2.a;
    }
}
