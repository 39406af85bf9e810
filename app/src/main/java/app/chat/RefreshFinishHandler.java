/*
 * Ends a pull-to-refresh once a load finishes. Any Failure is shown to the user first; then the
 * layout is finished with a delay that stretches the refresh to one second after the start time.
 */
package app.chat;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import location.AppUtilsKt;
import pub.fury.meta.Failure;

public final class RefreshFinishHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final long $startTime;
    public final RefreshLayout $layout;

    public RefreshFinishHandler(long j, SmartRefreshLayout smartRefreshLayout) {
        super(1);
        this.$startTime = j;
        this.$layout = smartRefreshLayout;
    }

    @Override
    public final Unit invoke(Object obj) {
        Failure failure = (Failure) obj;
        if (failure != null) {
            AppUtilsKt.showFailure(failure, false);
        }
        // Keeps the refresh indicator visible for at least one second
        ((SmartRefreshLayout) this.$layout).finishRefresh((int) (1000 - (System.currentTimeMillis() - this.$startTime)), true, Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
