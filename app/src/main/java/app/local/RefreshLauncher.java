/*
 * Refreshes NearbyFeedFragment's view model using the coordinates currently stored in
 * PlaygroundUtils. The coordinates are read on each call, so a later change to those fields is
 * picked up.
 */
package app.local;

import app.launcher.PlaygroundUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RefreshLauncher extends Lambda implements Function0 {
    public final NearbyFeedFragment this$0;

    public RefreshLauncher(NearbyFeedFragment nearbyFeedFragment) {
        super(0);
        this.this$0 = nearbyFeedFragment;
    }

    @Override
    public final Object invoke() {
        PlaygroundUtils.INSTANCE.getClass();
        String latitude = PlaygroundUtils.latitude;
        String longitude = PlaygroundUtils.longitude;
        // If either coordinate is null, this throws before refresh is called.
        Intrinsics.checkNotNullParameter(latitude, "lat");
        Intrinsics.checkNotNullParameter(longitude, "lng");
        int index = NearbyFeedFragment.INITIAL_INDEX;
        this.this$0.getViewModel().refresh(latitude, longitude);
        Unit unit = Unit.INSTANCE;
        return Unit.INSTANCE;
    }
}
