/*
 * Stateless shared function that ends both the load-more and the refresh animation of a
 * SmartRefreshLayout, each marked successful. The fragment passes this single INSTANCE whenever
 * new records or a failure arrive.
 */
package app.match.video;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class SmartRefreshSetup extends Lambda implements Function1 {
    public static final SmartRefreshSetup INSTANCE = new SmartRefreshSetup();

    public SmartRefreshSetup() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) obj;
        Intrinsics.checkNotNullParameter(smartRefreshLayout, "$this$smartRefresh");
        smartRefreshLayout.finishLoadMore(true);
        smartRefreshLayout.finishRefresh(true);
        return Unit.INSTANCE;
    }
}
