package app.dialog;

import android.view.View;
import android.widget.Button;

@uc.e_2(c = "cn.jalvatra.android.widget.dialog.Confirm$initConfirm$$inlined$OnClick$default$1$1", f = "Confirm.kt", l = {}, m = "invokeSuspend")
public final class ConfirmClickCoroutine extends uc.i_2 implements ad.p_2 {

    public final ConfirmDialog dialog;
    public final View view;

    @Override
    public final Object n(Object obj) {
        qb.c_2.x(obj);
        // the clicked view is expected to be a Button
        Button button = (Button) this.view;
        ConfirmDialog confirmDialog = this.dialog;
        // Reads the result at click time, so later changes to confirmResult do not affect this
        // click.
        confirmDialog.publishResult(confirmDialog.confirmResult.getValue());

        return pc.m_2.a;
    }

    @Override
    public final Object z(Object obj, Object obj2) {
        return ((ConfirmClickCoroutine) (Object) g((kd.c0_2) obj, (sc.d_2) obj2)).n(pc.m_2.a);
    }

    public ConfirmClickCoroutine(View view, sc.d_2 continuation, ConfirmDialog dialog) {
        super(2, continuation);
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public final sc.d_2<pc.m_2> g(Object obj, sc.d_2<?> continuation) {
        return (sc.d_2<pc.m_2>) (sc.d_2) new ConfirmClickCoroutine(this.view, continuation, this.dialog);
    }
}
