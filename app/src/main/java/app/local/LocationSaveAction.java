/*
 * Refreshes the like list using the coordinates held in the static fields of PlaygroundUtils,
 * passing both as strings to the view model of the captured fragment.
 */
package app.local;

import app.launcher.PlaygroundUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LocationSaveAction extends Lambda implements Function0 {

    public final LikeFragment fragment; // 引用 LikeFragment

    // 将 LikeFragment 作为参数传递给 Lambda
    public LocationSaveAction(LikeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        String latitude = PlaygroundUtils.latitude;
        String longitude = PlaygroundUtils.longitude;
        // If either coordinate is still null, these checks throw and refresh is never called.
        Intrinsics.checkNotNullParameter(latitude, "lat");
        Intrinsics.checkNotNullParameter(longitude, "lng");

        fragment.getLikeViewModel().refresh(latitude, longitude);
        return Unit.INSTANCE;
    }
}
