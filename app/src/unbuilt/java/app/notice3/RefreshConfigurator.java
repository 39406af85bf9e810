package app.notice3;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshConfigurator extends bd.l_2 implements ad.l_2 {
    /**
     * One shared instance with no state. Every call applies the same two settings, so applying it
     * again after each load is harmless.
     */
    public static final RefreshConfigurator INSTANCE = new RefreshConfigurator();

    public RefreshConfigurator() {
        super(1);
    }

    @Override
    public final Object m(Object refresh) {
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) refresh;
        bd.k_2.f(refreshLayout, "$this$smartRefresh");
        refreshLayout.t(true);
        refreshLayout.j(true);
        return pc.m_2.a;
    }
}
