package app.alert;

import ad.p_2;

import android.view.View;
import android.widget.ImageView;

import app.ui.base.BaseRouterDialog;

import app.coroutines.c0_2;

import pc.m_2;

import sc.d_2;

import uc.e_2;
import uc.i_2;

@e_2(c = "cn.jalvatra.android.features.alert.FullImageAlertModal$onViewCreated$$inlined$OnClick$default$2$1", f = "FullImageAlertModal.kt", l = {}, m = "invokeSuspend")
public final class FullImageCloseCoroutine extends i_2 implements p_2 {
    public final View secondaryView;
    public final FullImageAlertModal modal;

    public FullImageCloseCoroutine(View secondaryView, d_2 continuation, FullImageAlertModal modal) {
        super(2, continuation);
        this.secondaryView = secondaryView;
        this.modal = modal;
    }

    @Override
    public final Object n(Object obj) {
        qb.c_2.x(obj);
        ImageView v = (ImageView) secondaryView;
        int i = BaseRouterDialog.defaultFlag;
        modal.publishResult(null);
        return m_2.a;
    }

    @Override
    public final d_2<m_2> g(Object obj, d_2 continuation) {
        return (d_2<m_2>) (d_2) new FullImageCloseCoroutine(secondaryView, continuation, modal);
    }

    @Override
    public final Object z(Object obj, Object obj2) {
        // Builds a new instance bound to the given continuation and runs its body straight away.
        return ((FullImageCloseCoroutine) (Object) g((c0_2) obj, (d_2) obj2)).n(m_2.a);
    }
}
