package app.party3;

import android.view.View;

import app.coroutines.c0_2;

/**
 * Coroutine body for a row click. It reads onClickAction when it runs, so a model whose action is
 * null makes the click do nothing.
 */
@uc.e_2(c = "cn.jalvatra.android.features.party.rank.CharmUserEpoxyModel$bind$lambda$2$$inlined$OnClick$default$1$1", f = "CharmListPage.kt", l = {}, m = "invokeSuspend")
public final class CharmUserClickCoroutine extends uc.i_2 implements ad.p_2 {
    public final View itemView;
    public final CharmUserModelBase model;

    public CharmUserClickCoroutine(View view, sc.d_2 completion, CharmUserModelBase model) {
        super(2, completion);
        this.itemView = view;
        this.model = model;
    }

    @Override
    public final Object n(Object result) {
        qb.c_2.x(result);
        ad.a_2<pc.m_2> clickAction = model.onClickAction;
        if (clickAction != null) {
            clickAction.C();
        }
        return pc.m_2.a;
    }

    @Override
    public final sc.d_2<pc.m_2> g(Object value, sc.d_2<?> completion) {
        // Every launch gets a fresh instance bound to the given completion, keeping the captured
        // fields.
        return (sc.d_2<pc.m_2>) (sc.d_2) new CharmUserClickCoroutine(itemView, completion, model);
    }

    @Override
    public final Object z(Object scope, Object continuation) {
        // Builds a new instance and runs its body at once with the unit value.
        return ((CharmUserClickCoroutine) (Object) g((c0_2) scope, (sc.d_2) continuation)).n(pc.m_2.a);
    }
}
