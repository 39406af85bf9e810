package app.level;

import ad.l_2;
import ad.p_2;

import android.view.View;

import cn.jalvatra.android.features.kingkong.me.level.ExperienceGetMethod;

import app.coroutines.c0_2;

import pc.m_2;

/**
 * Suspend body that hands this row's method to the adapter's onMethodClick, or does nothing if no
 * callback is set.
 */
@uc.e_2(c = "cn.jalvatra.android.features.kingkong.me.level.MethodRecyclerAdapter$onBindViewHolder$lambda$2$$inlined$OnClick$default$1$1", f = "MyLevelPage.kt", l = {}, m = "invokeSuspend")
public final class ExperienceClickAction extends uc.i_2 implements p_2 {
    public final View view;
    public final MethodListAdapter adapter;
    public final ExperienceGetMethod method;

    public ExperienceClickAction(View view, sc.d_2 continuation, MethodListAdapter adapter, ExperienceGetMethod method) {
        super(2, continuation);
        this.view = view;
        this.adapter = adapter;
        this.method = method;
    }

    @Override
    public final Object n(Object result) {
        qb.c_2.x(result);
        // Read when the action runs, not at bind time, so a callback set after binding is still
        // used.
        l_2 onMethodClick = adapter.onMethodClick;
        if (onMethodClick != null) {
            onMethodClick.m(method);
        }
        return m_2.a;
    }

    @Override
    public final Object z(Object scope, Object continuation) {
        return ((ExperienceClickAction) (Object) g((c0_2) scope, (sc.d_2) continuation)).n(m_2.a);
    }

    @Override
    public final sc.d_2<m_2> g(Object value, sc.d_2<?> continuation) {
        // Each start gets a new instance carrying the same view, adapter and method.
        return (sc.d_2<m_2>) (sc.d_2) new ExperienceClickAction(view, continuation, adapter, method);
    }
}
