/*
 * A stateless callback that stops a SmartRefreshLayout's load-more and refresh indicators, both
 * marked successful. Its single INSTANCE is shared because it holds nothing.
 */
package app.relationship;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SmartRefreshSetup extends Lambda implements Function1 {
    public static final SmartRefreshSetup INSTANCE = new SmartRefreshSetup();

    @Override
    public final Object invoke(Object o) {
        SmartRefreshLayout smartRefresh = (SmartRefreshLayout) o;
        // A null layout throws here, before either finish call.
        Intrinsics.checkNotNullParameter(smartRefresh, "$this$smartRefresh");
        smartRefresh.finishLoadMore(true);
        smartRefresh.finishRefresh(true);
        return Unit.INSTANCE;
    }

    public SmartRefreshSetup() {
        super(1);
    }
}
