/*
 * Finishes a SmartRefreshLayout refresh, as a success when the captured exception is null and as a
 * failure otherwise.
 */
package app.chat.sender;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import kotlin.Unit;

public final class SmartRefreshUpdater extends Lambda implements Function1 {
    public final Exception $exception;

    public SmartRefreshUpdater(Exception exception) {
        super(1);
        this.$exception = exception;
    }

    public final Object invoke(Object obj) {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) obj;
        // A null exception gives finishRefresh(true); any exception gives finishRefresh(false).
        smartRefreshLayout.finishRefresh(this.$exception == null);
        return Unit.INSTANCE;
    }
}
