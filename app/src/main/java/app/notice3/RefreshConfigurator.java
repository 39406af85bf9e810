/*
 * Stateless callback, shared through INSTANCE, that marks both the refresh and the load-more of a
 * SmartRefreshLayout as finished successfully. The list screen runs it after every notices update
 * and every non-null failure, so whichever indicator is running stops.
 */
package app.notice3;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class RefreshConfigurator extends Lambda implements Function1 {
    public static final RefreshConfigurator INSTANCE = new RefreshConfigurator();

    public RefreshConfigurator() {
        super(1);
    }

    @Override
    public final Object invoke(Object refresh) {
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) refresh;
        Intrinsics.checkNotNullParameter(refreshLayout, "$this$smartRefresh");
        refreshLayout.finishRefresh(true);
        refreshLayout.finishLoadMore(true);
        return Unit.INSTANCE;
    }
}
