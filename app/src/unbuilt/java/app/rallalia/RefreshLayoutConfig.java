package app.rallalia;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Stateless, so the single INSTANCE is shared by both the data observer and the failure observer.
 */
public final class RefreshLayoutConfig extends bd.l_2 implements ad.l_2 {
    public static final RefreshLayoutConfig INSTANCE = new RefreshLayoutConfig();

    @Override
    public final Object m(Object object) {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) object;
        bd.k_2.f(smartRefreshLayout, "$this$smartRefresh");
        smartRefreshLayout.t(true);
        smartRefreshLayout.j(true);
        return pc.m_2.a;
    }

    public RefreshLayoutConfig() {
        super(1);
    }
}
