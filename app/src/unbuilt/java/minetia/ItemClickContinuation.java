package minetia;

import android.view.View;

@uc.e_2(c = "cn.jalvatra.android.features.kingkong.chat.minetia.MineTiaWomanEpoxyModel$bind$lambda$3$$inlined$OnClick$default$1$1", f = "MineTiaWomanEpoxyModel.kt", l = {}, m = "invokeSuspend")
public final class ItemClickContinuation extends uc.i_2 implements ad.p_2 {

    public final View view;

    public final MineTiaWomanModel model;

    public ItemClickContinuation(View view, sc.d_2 continuation, MineTiaWomanModel mineTiaWomanModel) {
        super(2, continuation);
        this.view = view;
        this.model = mineTiaWomanModel;
    }

    @Override
    public final Object n(Object obj) {
        qb.c_2.x(obj);
        ad.a_2<pc.m_2> function0 = this.model.onAvatarClick;
        if (function0 != null) {
            function0.C();
        }
        return pc.m_2.a;
    }

    @Override
    public final sc.d_2<pc.m_2> g(Object obj, sc.d_2<?> continuation) {
        // Each launch gets a fresh instance tied to the given continuation, keeping the same view
        // and model.
        return (sc.d_2<pc.m_2>) (sc.d_2) new ItemClickContinuation(this.view, continuation, this.model);
    }

    @Override
    public final Object z(Object coroutineScope, Object continuation) {
        // Builds a new instance and runs its body at once.
        return ((ItemClickContinuation) (Object) g(coroutineScope, (sc.d_2) continuation)).n(pc.m_2.a);
    }
}
