/*
 * A stateless action that RallaLiaFragment applies to its refresh layout after each users or
 * failure update. It ends both the load-more and the refresh animation with success set to true.
 * The single INSTANCE is shared by every caller.
 */
package app.rallalia;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class RefreshLayoutConfig extends Lambda implements Function1 {
    public static final RefreshLayoutConfig INSTANCE = new RefreshLayoutConfig();

    @Override
    public final Object invoke(Object object) {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) object;
        Intrinsics.checkNotNullParameter(smartRefreshLayout, "$this$smartRefresh");
        smartRefreshLayout.finishLoadMore(true);
        smartRefreshLayout.finishRefresh(true);
        return Unit.INSTANCE;
    }

    public RefreshLayoutConfig() {
        super(1);
    }
}
