/*
 * Shared, stateless callback that ends both the refresh and the load-more state of a
 * SmartRefreshLayout, reporting each as successful; use INSTANCE instead of constructing new
 * copies.
 */
package app.feed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import kotlin.Unit;

public final class SmartRefreshConfigurer extends Lambda<Unit> implements Function1<SmartRefreshLayout, Unit> {

    public static final SmartRefreshConfigurer INSTANCE;

    @Override
    public Unit invoke(SmartRefreshLayout smartRefreshLayout) {
        SmartRefreshLayout r = smartRefreshLayout;
        r.finishRefresh(true);
        r.finishLoadMore(true);
        return Unit.INSTANCE;
    }

    public SmartRefreshConfigurer() {
        super(1);
    }

    static {
        INSTANCE = new SmartRefreshConfigurer();
    }
}
