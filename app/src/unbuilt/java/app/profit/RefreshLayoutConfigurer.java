package app.profit;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A single shared instance is applied to the SmartRefreshLayout after each records or failure
 * update, calling t(true) and j(true).
 */
public final class RefreshLayoutConfigurer extends bd.l_2 implements ad.l_2 {
    public static final RefreshLayoutConfigurer INSTANCE = new RefreshLayoutConfigurer();

    @Override
    public final Object m(Object obj) {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) obj;
        smartRefreshLayout.t(true);
        smartRefreshLayout.j(true);
        return pc.m_2.a;
    }

    public RefreshLayoutConfigurer() {
        super(1);
    }
}
