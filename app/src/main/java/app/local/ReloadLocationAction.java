package app.local;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.launcher.PlaygroundUtils;

/**
 * Passed to LocalFragment.requestLocation. When called, it reloads the first page from the
 * coordinates stored at that moment.
 */
public final class ReloadLocationAction extends Lambda implements Function0 {
  public final NearbyFragment fragment;

  public ReloadLocationAction(NearbyFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    PlaygroundUtils.INSTANCE.getClass();
    String latitude = PlaygroundUtils.latitude;
    String longitude = PlaygroundUtils.longitude;
    // Throws if either stored coordinate is null, before refresh is called.
    Intrinsics.checkNotNullParameter(latitude, "lat");
    Intrinsics.checkNotNullParameter(longitude, "lng");

    int initialIndex = NearbyFragment.INITIAL_INDEX;
    fragment.getViewModel().refresh(latitude, longitude);
    Unit unit = Unit.INSTANCE;
    return Unit.INSTANCE;
  }
}
