/*
 * A shared, stateless one-argument function that ends both the refresh and the load-more state of
 * the SmartRefreshLayout it receives, marks each as succeeded, and returns Unit.
 */
package app.packages.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class RefreshLayoutConfigurer extends Lambda implements Function1 {
    public static final RefreshLayoutConfigurer INSTANCE = new RefreshLayoutConfigurer();

    @Override
    public final Object invoke(Object obj) {
        final SmartRefreshLayout smartRefresh = (SmartRefreshLayout) obj;
        // A null argument throws here; an argument that is not a SmartRefreshLayout already fails
        // at the cast above.
        Intrinsics.checkNotNullParameter(smartRefresh, "$this$smartRefresh");
        smartRefresh.finishRefresh(true);
        smartRefresh.finishLoadMore(true);
        return Unit.INSTANCE;
    }

    public RefreshLayoutConfigurer() {
        super(1);
    }
}
