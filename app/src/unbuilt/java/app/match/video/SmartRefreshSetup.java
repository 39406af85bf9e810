package app.match.video;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Stateless function over a SmartRefreshLayout. Every list and failure update reuses the one
 * shared INSTANCE instead of building a new one.
 */
public final class SmartRefreshSetup extends bd.l_2 implements ad.l_2 {
    public static final SmartRefreshSetup INSTANCE = new SmartRefreshSetup();

    public SmartRefreshSetup() {
        super(1);
    }

    @Override
    public final Object m(Object obj) {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) obj;
        bd.k_2.f(smartRefreshLayout, "$this$smartRefresh");
        smartRefreshLayout.t(true);
        smartRefreshLayout.j(true);
        return pc.m_2.a;
    }
}
