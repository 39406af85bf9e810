/*
 * Shared, stateless function that ends both the load-more and the refresh animation of a
 * SmartRefreshLayout and marks each as successful. ConsumeLogFragment's observers apply it.
 */
package velralor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.Unit;

final public class SmartRefreshConfigurer extends Lambda implements Function1 {
    /**
     * It holds no state, so one instance serves every call.
     */
    public static final SmartRefreshConfigurer INSTANCE = new SmartRefreshConfigurer();

    public SmartRefreshConfigurer() {
        super(1);
    }
    
    @Override
    public final Object invoke(Object obj) {
        SmartRefreshLayout smartRefresh = (SmartRefreshLayout) obj;
        Intrinsics.checkNotNullParameter(smartRefresh,"$this$smartRefresh");
        smartRefresh.finishLoadMore(true);
        smartRefresh.finishRefresh(true);
        return Unit.INSTANCE;
    }
}
