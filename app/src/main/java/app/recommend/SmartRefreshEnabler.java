/*
 * Shared stateless function that ends both the pull-to-refresh and the load-more animations of a
 * SmartRefreshLayout, marking each as successful. UsersRecommendFragment runs it through
 * smartRefresh when a user list or a failure arrives, so the spinner stops in either outcome.
 */
package app.recommend;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SmartRefreshEnabler extends Lambda implements Function1 {
    public static final SmartRefreshEnabler INSTANCE = new SmartRefreshEnabler();

    public SmartRefreshEnabler() {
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
