/*
 * Single shared function passed to withRefreshLayout by NearbyFragment's failure observer. It ends
 * a pending refresh as successful and ends any pending load-more, so neither indicator keeps
 * spinning after a failure.
 */
package app.local;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import kotlin.Unit;

public final class RefreshLayoutEnabler extends Lambda implements Function1 {
  public static final RefreshLayoutEnabler INSTANCE = new RefreshLayoutEnabler();

  public RefreshLayoutEnabler() {
    super(1);
  }

  @Override
  public final Object invoke(Object obj) {
    SmartRefreshLayout layout = (SmartRefreshLayout) obj;
    // Throws if it is handed a null layout, before either indicator is touched.
    Intrinsics.checkNotNullParameter(layout, "$this$smartRefresh");

    layout.finishRefresh(true);
    layout.finishLoadMore(true);

    return Unit.INSTANCE;
  }
}
