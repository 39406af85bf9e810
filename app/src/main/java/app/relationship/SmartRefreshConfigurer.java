/*
 * Stateless function, shared through INSTANCE, that ends both the load-more and the refresh
 * animation of a SmartRefreshLayout, each marked successful. The data and error observers in
 * FriendListFragment2 both pass it to smartRefresh.
 */
package app.relationship;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Adjusts the SmartRefreshLayout state once a result arrives.
 */
public final class SmartRefreshConfigurer extends Lambda implements Function1 {
    public static final SmartRefreshConfigurer INSTANCE = new SmartRefreshConfigurer();

    public SmartRefreshConfigurer() {
        super(1);
    }

    @Override
    public final Object invoke(Object refreshLayout) {
        SmartRefreshLayout rl = (SmartRefreshLayout) refreshLayout;
        Intrinsics.checkNotNullParameter(rl, "$this$smartRefresh");
        // Both are finished whichever one was running, and success is reported even on the error
        // path.
        rl.finishLoadMore(true);
        rl.finishRefresh(true);
        return Unit.INSTANCE;
    }

}
