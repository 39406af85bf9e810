/*
 * Shared, stateless function that stops the refresh animation and then the load-more animation of
 * a SmartRefreshLayout, and the true arguments report both as successful.
 */
package velralor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.Unit;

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
        Intrinsics.checkNotNullParameter(smartRefresh,"$this$smartRefresh");
        // Both calls are made on every invocation, whichever operation was actually running.
        smartRefresh.finishRefresh(true);
        smartRefresh.finishLoadMore(true);

        return Unit.INSTANCE;
    }
}
