package app.profit;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshLayoutConfigurator extends bd.l_2 implements ad.l_2 {
    /**
     * Holds no state, so one shared instance is reused on every data and failure update.
     */
    public static final RefreshLayoutConfigurator INSTANCE = new RefreshLayoutConfigurator();

    public RefreshLayoutConfigurator() {
        super(1);
    }

    @Override
    public final Object m(Object obj) {
        SmartRefreshLayout smartRefresh = (SmartRefreshLayout) obj;
        bd.k_2.f(smartRefresh, "$this$smartRefresh");
        smartRefresh.t(true);
        smartRefresh.j(true);
        return pc.m_2.a;
    }
}
