package app.alert;

import ad.p_2;

import android.view.View;
import android.widget.Button;

import app.coroutines.c0_2;

import pc.m_2;

import sc.d_2;

import uc.e_2;
import uc.i_2;

@e_2(c = "cn.jalvatra.android.features.alert.CommonAlertDialog$initView$lambda$2$$inlined$OnClick$default$1$1", f = "CommonAlertDialog.kt", l = {}, m = "invokeSuspend")
public final class ButtonClickCoroutine extends i_2 implements p_2 {
    public final View secondaryView;
    public final CommonAlertDialog dialog;

    public ButtonClickCoroutine(View secondaryView, d_2 continuation, CommonAlertDialog dialog) {
        super(2, continuation);
        this.secondaryView = secondaryView;
        this.dialog = dialog;
    }

    @Override
    public final Object n(Object obj) {
        qb.c_2.x(obj);
        Button v = (Button) secondaryView;
        Boolean data = true;
        int i = CommonAlertDialog.NONE;
        dialog.publishResult(data);
        return m_2.a;
    }

    @Override
    public final d_2<m_2> g(Object obj, d_2 continuation) {
        return (d_2<m_2>) (d_2) new ButtonClickCoroutine(secondaryView, continuation, dialog);
    }

    @Override
    public final Object z(Object obj, Object obj2) {
        // Builds a new instance bound to the given continuation and runs its body straight away.
        return ((ButtonClickCoroutine) (Object) g((c0_2) obj, (d_2) obj2)).n(m_2.a);
    }
}
