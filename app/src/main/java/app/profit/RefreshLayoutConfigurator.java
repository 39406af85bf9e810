/*
 * Stateless single instance that ends both the pull-to-refresh and the load-more state of a
 * SmartRefreshLayout, each marked successful. IntegralFragment applies it whenever details or a
 * failure arrive.
 */
package app.profit;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class RefreshLayoutConfigurator extends Lambda implements Function1 {
    public static final RefreshLayoutConfigurator INSTANCE = new RefreshLayoutConfigurator();

    public RefreshLayoutConfigurator() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        SmartRefreshLayout smartRefresh = (SmartRefreshLayout) obj;
        Intrinsics.checkNotNullParameter(smartRefresh, "$this$smartRefresh");
        // Both are finished because one handler serves refresh and load-more results alike.
        smartRefresh.finishRefresh(true);
        smartRefresh.finishLoadMore(true);
        return Unit.INSTANCE;
    }
}
