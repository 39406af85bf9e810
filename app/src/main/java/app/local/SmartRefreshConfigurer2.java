/*
 * Shared, stateless action that ends both the refresh and the load-more animation of a
 * SmartRefreshLayout, marking each as successful. LocalRecommendFragment applies it when a failure
 * arrives, so failures also close the indicators in the success state.
 */
package app.local;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SmartRefreshConfigurer2 extends Lambda implements Function1 {
    public static final SmartRefreshConfigurer2 INSTANCE = new SmartRefreshConfigurer2();

    public SmartRefreshConfigurer2() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) obj;
        Intrinsics.checkNotNullParameter(smartRefreshLayout, "$this$smartRefresh");
        smartRefreshLayout.finishRefresh(true);
        smartRefreshLayout.finishLoadMore(true);
        return Unit.INSTANCE;
    }
}
