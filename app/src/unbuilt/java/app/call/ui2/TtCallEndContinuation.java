package app.call.ui2;

import android.view.View;

import app.call.CallService;

@uc.e_2(c = "cn.jalvatra.android.features.session.call.TTCallUI$showConnectingState$1$invoke$$inlined$OnClick$default$1$1", f = "TTCallUI.kt", l = {}, m = "invokeSuspend")
public final class TtCallEndContinuation extends uc.i_2 implements ad.p_2 {
    public final View view;

    public TtCallEndContinuation(View view, sc.d_2 continuation) {
        super(2, continuation);
        this.view = view;
    }

    @Override
    public final sc.d_2<pc.m_2> g(Object obj, sc.d_2<?> continuation) {
        return (sc.d_2<pc.m_2>) (sc.d_2) new TtCallEndContinuation(this.view, continuation);
    }

    @Override
    public final Object z(Object obj, Object obj2) {
        return ((TtCallEndContinuation) g((kd.c0_2) obj, (sc.d_2) obj2)).n(pc.m_2.a);
    }

    // Cancels the call through CallService. No view state is touched here.
    @Override
    public final Object n(Object obj) {
        qb.c_2.x(obj);
        CallService.cancelCall();
        return pc.m_2.a;
    }
}
