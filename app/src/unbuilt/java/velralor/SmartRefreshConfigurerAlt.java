package velralor;

import bd.Intrinsics;
import bd.Lambda;

import ad.Function1;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import pc.Unit;

/**
 * Same calls as SmartRefreshConfigurer, but t(true) runs before j(true). VelraLorHistoryFragment
 * uses this one.
 */
final public class SmartRefreshConfigurerAlt extends Lambda implements Function1 {
    public static final SmartRefreshConfigurerAlt INSTANCE = new SmartRefreshConfigurerAlt();

    public SmartRefreshConfigurerAlt() {
        super(1);
    }
    
    @Override
    public final Object invoke(Object obj) {
        SmartRefreshLayout smartRefresh = (SmartRefreshLayout) obj;
        Intrinsics.f(smartRefresh,"$this$smartRefresh");
        smartRefresh.t(true);
        smartRefresh.j(true);

        return Unit.a;
    }
}
