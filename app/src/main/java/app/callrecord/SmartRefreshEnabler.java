/*
 * Finishes both the refresh and the load-more animation on a SmartRefreshLayout, each marked
 * successful. CallRecordFragment's FailureObserver passes INSTANCE to withRefreshLayout so neither
 * indicator stays active after a failed load.
 */
package app.callrecord;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SmartRefreshEnabler extends Lambda implements Function1 {
    /**
     * The callback keeps no state, so one shared instance serves every caller.
     */
    public static final SmartRefreshEnabler INSTANCE = new SmartRefreshEnabler();

    public SmartRefreshEnabler() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        SmartRefreshLayout withRefreshLayout = (SmartRefreshLayout) o;
        Intrinsics.checkNotNullParameter(withRefreshLayout, "$this$smartRefresh");
        // Passing true marks both operations as finished successfully, and the argument must be
        // non-null or the check above throws.
        withRefreshLayout.finishRefresh(true);
        withRefreshLayout.finishLoadMore(true);
        return Unit.INSTANCE;
    }
}
