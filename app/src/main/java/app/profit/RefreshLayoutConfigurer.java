/*
 * Stateless singleton callback that marks both the pull-to-refresh and the load-more animations of
 * a SmartRefreshLayout as finished successfully. WithdrawRecordFragment passes it to
 * withRefreshLayout each time records or a failure arrive.
 */
package app.profit;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class RefreshLayoutConfigurer extends Lambda implements Function1 {
    public static final RefreshLayoutConfigurer INSTANCE = new RefreshLayoutConfigurer();

    @Override
    public final Object invoke(Object obj) {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) obj;
        smartRefreshLayout.finishRefresh(true);
        smartRefreshLayout.finishLoadMore(true);
        return Unit.INSTANCE;
    }

    public RefreshLayoutConfigurer() {
        super(1);
    }
}
