/*
 * A stateless shared callback that ends both the refresh and load-more states of a
 * SmartRefreshLayout, marking each as successful.
 */
package app.feed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import kotlin.Unit;

public final class SmartRefreshEnabler extends Lambda<Unit> implements Function1<SmartRefreshLayout, Unit> {
    public static final SmartRefreshEnabler INSTANCE = new SmartRefreshEnabler();

    public SmartRefreshEnabler() {
        super(1);
    }

    @Override
    public final Unit invoke(SmartRefreshLayout obj) {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) obj;
        Intrinsics.checkNotNullParameter(smartRefreshLayout, "$this$smartRefresh");
        // Both finish calls run every time, so this closes whichever of the two was in progress.
        smartRefreshLayout.finishRefresh(true);
        smartRefreshLayout.finishLoadMore(true);
        return Unit.INSTANCE;
    }
}
