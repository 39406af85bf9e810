/*
 * Singleton callback for withRefreshLayout that ends both the refresh and load-more states of a
 * SmartRefreshLayout as successful; FailureObserver uses it so a failed load does not leave the
 * indicator running.
 */
package app.videolist;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RefreshConfigurator extends Lambda implements Function1 {
    public static final RefreshConfigurator INSTANCE = new RefreshConfigurator();
    @Override
    public final Object invoke(Object obj) {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) obj;
        // A null layout throws here, before either finish call runs.
        Intrinsics.checkNotNullParameter(smartRefreshLayout, "$this$smartRefresh");
        smartRefreshLayout.finishRefresh(true);
        smartRefreshLayout.finishLoadMore(true);
        return Unit.INSTANCE;
    }
    public RefreshConfigurator() {
        super(1);
    }
}
