/*
 * Ends both the load-more and the refresh states of the SmartRefreshLayout it is given, marking
 * each as successful, and returns Unit.
 */
package minetia;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

// Configuration block applied to the SmartRefreshLayout of the screen.
public final class SmartRefreshSetup extends Lambda implements Function1 {
    /**
     * A single shared instance that holds no state, usable wherever this configuring Function1 is
     * expected.
     */
    public static final SmartRefreshSetup INSTANCE = new SmartRefreshSetup();

    public SmartRefreshSetup() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) o;
        smartRefreshLayout.finishLoadMore(true);
        smartRefreshLayout.finishRefresh(true);
        return Unit.INSTANCE;
    }
}
