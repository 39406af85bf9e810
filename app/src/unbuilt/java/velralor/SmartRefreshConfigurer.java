package velralor;

import bd.Intrinsics;
import bd.Lambda;

import ad.Function1;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import pc.Unit;

/**
 * Calls j(true) then t(true) on the layout. ConsumeLogFragment applies it after every list or
 * failure emission.
 */
final public class SmartRefreshConfigurer extends Lambda implements Function1 {
    public static final SmartRefreshConfigurer INSTANCE = new SmartRefreshConfigurer();

    public SmartRefreshConfigurer() {
        super(1);
    }
    
    @Override
    public final Object invoke(Object obj) {
        SmartRefreshLayout smartRefresh = (SmartRefreshLayout) obj;
        Intrinsics.f(smartRefresh,"$this$smartRefresh");
        smartRefresh.j(true);
        smartRefresh.t(true);
        return Unit.a;
    }
}
