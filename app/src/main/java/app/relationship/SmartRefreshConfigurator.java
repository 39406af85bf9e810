/*
 * Ends both an in-progress load-more and an in-progress refresh on the given SmartRefreshLayout,
 * each marked successful. FriendListFragment applies the one instance whenever list data or a
 * non-null failure arrives.
 */
package app.relationship;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import kotlin.Unit;

public final class SmartRefreshConfigurator extends Lambda implements Function1 {
    public static final SmartRefreshConfigurator INSTANCE = new SmartRefreshConfigurator();

    @Override
    public final Object invoke(Object obj) {
        SmartRefreshLayout smartRefresh = (SmartRefreshLayout) obj;
        Intrinsics.checkNotNullParameter(smartRefresh, "$this$smartRefresh");
        smartRefresh.finishLoadMore(true);
        smartRefresh.finishRefresh(true);
        return Unit.INSTANCE;
    }

    public SmartRefreshConfigurator() {
        super(1);
    }
}
