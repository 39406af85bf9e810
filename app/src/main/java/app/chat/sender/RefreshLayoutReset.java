/*
 * Turns off load-more and auto load-more on a SmartRefreshLayout.
 */
package app.chat.sender;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import kotlin.Unit;

public final class RefreshLayoutReset extends Lambda implements Function1 {
    /**
     * Holds no state, so one shared instance serves every call.
     */
    public static final RefreshLayoutReset INSTANCE = new RefreshLayoutReset();

    public RefreshLayoutReset() {
        super(1);
    }

    public final Object invoke(Object obj) {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) obj;
        // Both switches are cleared, so the layout neither offers nor triggers loading more at the
        // bottom.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        return Unit.INSTANCE;
    }
}
