package minetia;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

// Configuration block applied to the SmartRefreshLayout of the screen.
public final class SmartRefreshSetup extends bd.l_2 implements ad.l_2 {
    /**
     * The instance keeps no state, so one shared INSTANCE serves every layout.
     */
    public static final SmartRefreshSetup INSTANCE = new SmartRefreshSetup();

    public SmartRefreshSetup() {
        super(1);
    }

    @Override
    public final Object m(Object o) {
        // Any argument that is not a SmartRefreshLayout throws ClassCastException.
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) o;
        smartRefreshLayout.t(true);
        smartRefreshLayout.j(true);
        return pc.m_2.a;
    }
}
