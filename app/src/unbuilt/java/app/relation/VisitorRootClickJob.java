package app.relation;

import android.view.View;

import app.coroutines.c0_2;

@uc.e_2(c = "cn.jalvatra.android.theme.kingkong.me.relation.VisitorItem$bind$lambda$4$$inlined$OnClick$default$3$1", f = "VisitorPage.kt", l = {}, m = "invokeSuspend")
public final class VisitorRootClickJob extends uc.i_2 implements ad.p_2 {
    public final View view;
    public final VisitorItem item;

    // Keeps the view and item so that g() can build a fresh copy for each run.
    public VisitorRootClickJob(View view, sc.d_2 completion, VisitorItem visitorItem) {
        super(2, completion);
        this.view = view;
        this.item = visitorItem;
    }

    @Override
    public final sc.d_2<pc.m_2> g(Object obj, sc.d_2<?> completion) {
        return (sc.d_2<pc.m_2>) (sc.d_2) new VisitorRootClickJob(this.view, completion, this.item);
    }

    @Override
    public final Object z(Object obj, Object obj2) {
        return ((VisitorRootClickJob) (Object) g((c0_2) obj, (sc.d_2) obj2))
                .n(pc.m_2.a);
    }

    @Override
    public final Object n(Object obj) {
        qb.c_2.x(obj);
        ad.a_2<pc.m_2> onRootClick = this.item.onRootClick;
        if (onRootClick != null) {
            onRootClick.C();
        }
        return pc.m_2.a;
    }
}
