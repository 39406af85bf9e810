package app.alert;

import ad.p_2;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import app.coroutines.c0_2;

import pc.m_2;

import sc.d_2;

import uc.e_2;
import uc.i_2;

@e_2(c = "cn.jalvatra.android.features.alert.LevelNotEnoughModal$onViewCreated$$inlined$OnClick$default$2$1", f = "LevelNotEnoughModal.kt", l = {}, m = "invokeSuspend")
public final class LevelConfirmCoroutine extends i_2 implements p_2 {
    public final View secondaryView;
    public final LevelNotEnoughModal modal;

    public LevelConfirmCoroutine(View secondaryView, d_2 continuation, LevelNotEnoughModal modal) {
        super(2, continuation);
        this.secondaryView = secondaryView;
        this.modal = modal;
    }

    @Override
    public final Object n(Object obj) {
        qb.c_2.x(obj);
        MaterialButton v = (MaterialButton) secondaryView;
        Boolean data = true;
        int i = LevelNotEnoughModal.NONE;
        modal.publishResult(data);
        return m_2.a;
    }

    @Override
    public final d_2<m_2> g(Object obj, d_2 continuation) {
        return (d_2<m_2>) (d_2) new LevelConfirmCoroutine(secondaryView, continuation, modal);
    }

    @Override
    public final Object z(Object obj, Object obj2) {
        // Builds a new instance bound to the given continuation and runs its body straight away.
        return ((LevelConfirmCoroutine) (Object) g((c0_2) obj, (d_2) obj2)).n(m_2.a);
    }
}
