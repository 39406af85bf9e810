package app.level;

import ad.p_2;

import android.view.View;

import app.coroutines.c0_2;

import pc.m_2;

import app.route.RouterKt;

/**
 * Suspend body that opens the route from page.N0(), read when the action runs, not when the tap
 * happens.
 */
@uc.e_2(c = "cn.jalvatra.android.features.kingkong.me.level.MyLevelPage$initPageData$$inlined$OnClick$default$1$1", f = "MyLevelPage.kt", l = {}, m = "invokeSuspend")
public final class LevelButtonClickAction extends uc.i_2 implements p_2 {
    public final View button;
    public final LevelPageFragment page;

    public LevelButtonClickAction(View button, sc.d_2 continuation, LevelPageFragment page) {
        super(2, continuation);
        this.button = button;
        this.page = page;
    }

    @Override
    public final Object n(Object result) {
        qb.c_2.x(result);
        RouterKt.open(page.N0());
        return m_2.a;
    }

    @Override
    public final Object z(Object scope, Object continuation) {
        return ((LevelButtonClickAction) (Object) g((c0_2) scope, (sc.d_2) continuation)).n(m_2.a);
    }

    @Override
    public final sc.d_2<m_2> g(Object value, sc.d_2<?> continuation) {
        // Each start gets a new instance carrying the same button and page.
        return (sc.d_2<m_2>) (sc.d_2) new LevelButtonClickAction(button, continuation, page);
    }
}
