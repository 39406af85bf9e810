package app.packages.ui;

import bd.k_2;
import bd.l_2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import pc.m_2;

public final class RefreshLayoutConfigurer extends l_2 implements ad.l_2 {
    /**
     * This class holds no state, so one instance can be shared by every caller.
     */
    public static final RefreshLayoutConfigurer INSTANCE = new RefreshLayoutConfigurer();

    @Override
    public final Object m(Object obj) {
        // The argument must be a SmartRefreshLayout; any other type throws ClassCastException
        // here.
        final SmartRefreshLayout smartRefresh = (SmartRefreshLayout) obj;
        k_2.f(smartRefresh, "$this$smartRefresh");
        smartRefresh.t(true);
        smartRefresh.j(true);
        return m_2.a;
    }

    public RefreshLayoutConfigurer() {
        super(1);
    }
}
