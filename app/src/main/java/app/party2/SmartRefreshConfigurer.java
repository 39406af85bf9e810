/*
 * Shared stateless action that ends both the refresh and the load-more animation of a
 * SmartRefreshLayout, marking each as successful. The member list page applies it through
 * smartRefresh when its error LiveData reports a failure.
 */
package app.party2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SmartRefreshConfigurer extends Lambda<Unit> implements Function1<SmartRefreshLayout, Unit> {
    public static final SmartRefreshConfigurer INSTANCE = new SmartRefreshConfigurer();

    public SmartRefreshConfigurer() {
        super(1);
    }

    @Override
    public final Unit invoke(SmartRefreshLayout smartRefreshLayout) {
        SmartRefreshLayout layout = smartRefreshLayout;
        // Throws on a null layout before either finish call.
        Intrinsics.checkNotNullParameter(layout, "$this$smartRefresh");
        layout.finishRefresh(true);
        layout.finishLoadMore(true);
        return Unit.INSTANCE;
    }
}
