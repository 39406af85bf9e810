/*
 * Handles a say-hi click on a listed user. It loads the location-match permission message from the
 * fragment's resources, then asks EasyLocation for the device location. A LocationMatchCallback
 * carries the same fragment, user and context onward once a location arrives. getString needs the
 * fragment's resources, so this should only run while the fragment is attached.
 */
package app.rallalia;

import android.content.Context;

import cn.jalvatra.android.api.user.UserInfo;

import location.EasyLocation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.Unit;

public final class LocationPermissionCallback extends Lambda implements Function1 {

    public final RallaLiaFragment fragment;
    public final Context context;

    public LocationPermissionCallback(RallaLiaFragment fragment, Context context) {
        super(1);
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final Object invoke(Object object) {
        UserInfo userInfo = (UserInfo) object;
        // A null user fails at once with an exception, before any location request is made.
        Intrinsics.checkNotNullParameter(userInfo, "$this$null");
        Lazy lock = EasyLocation.lock;
        RallaLiaFragment session = this.fragment;
        // R.string.permission_location_match
        String message = session.getString(2131886859);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.permission_location_match)");
        Context context = this.context;
        EasyLocation.getLocation(context, message, new LocationMatchCallback(session, userInfo, context), 44);
        return Unit.INSTANCE;
    }
}
