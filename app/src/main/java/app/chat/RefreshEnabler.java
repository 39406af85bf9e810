/*
 * Ends a SmartRefreshLayout refresh, reporting success exactly when the captured Failure is null.
 * FailureRefreshHandler builds it, and ChatListPage applies it through withRefreshLayout.
 */
package app.chat;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pub.fury.meta.Failure;

public final class RefreshEnabler extends Lambda<Unit> implements Function1<SmartRefreshLayout, Unit> {
    public final Failure $failure;

    public RefreshEnabler(Failure failure) {
        super(1);
        this.$failure = failure;
    }

    @Override
    public final Unit invoke(SmartRefreshLayout smartRefreshLayout) {
        smartRefreshLayout.finishRefresh(this.$failure == null);
        return Unit.INSTANCE;
    }
}
