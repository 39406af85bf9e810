package app.profile.ui;

import android.view.View;

/* compiled from: EditOnePropertyPage.kt */
@uc.e_2(c = "cn.jalvatra.android.features.profile.PropertyItemEpoxyModel$bind$lambda$1$$inlined$OnClick$default$1$1", f = "EditOnePropertyPage.kt", l = {}, m = "invokeSuspend")
public final class PropertyClickTask extends uc.i_2 implements ad.p_2 {
    public final View view;
    public final PropertyItemEpoxyModel model;

    @Override
    public final Object n(Object obj) {
        qb.c_2.x(obj);
        // onClick is read when this runs, so the callback set most recently on the model is used.
        // A null callback does nothing.
        ad.a_2<pc.m_2> function0 = this.model.onClick;
        if (function0 != null) {
            function0.C();
        }
        return pc.m_2.a;
    }

    @Override
    public final Object z(Object coroutineScope, Object continuation) {
        return ((PropertyClickTask) g((kd.c0_2) coroutineScope, (sc.d_2) continuation)).n(pc.m_2.a);
    }

    public PropertyClickTask(View view, sc.d_2 continuation, PropertyItemEpoxyModel eidt) {
        super(2, continuation);
        this.view = view;
        this.model = eidt;
    }

    @Override
    public final sc.d_2<pc.m_2> g(Object obj, sc.d_2<?> continuation) {
        // Each run gets a fresh task bound to the given continuation, sharing the same view and
        // model.
        PropertyClickTask onClickListener = new PropertyClickTask(this.view, continuation, this.model);
        return (sc.d_2<pc.m_2>) (sc.d_2) onClickListener;
    }
}
