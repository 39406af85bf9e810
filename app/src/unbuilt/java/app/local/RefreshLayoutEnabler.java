package app.local;

import ad.Function1;
import bd.Intrinsics;
import bd.Lambda;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import pc.Unit;

/**
 * A single stateless instance. NearbyFragment applies it to its refresh layout after a failure:
 * j(true), then t(true).
 */
public final class RefreshLayoutEnabler extends Lambda implements Function1 {
  public static final RefreshLayoutEnabler INSTANCE = new RefreshLayoutEnabler();

  public RefreshLayoutEnabler() {
    super(1);
  }

  @Override
  public final Object m(Object obj) {
    SmartRefreshLayout layout = (SmartRefreshLayout) obj;
    Intrinsics.f(layout, "$this$smartRefresh");

    layout.j(true);
    layout.t(true);

    return Unit.INSTANCE;
  }
}
