/*
 * For a user in NearbyFragment, requests the current location through EasyLocation, with the
 * permission_location_match string as the request message. The resulting Location goes to a
 * ProfileLocationCallback holding the same fragment, user and context, which then starts
 * LocalCityLocationTask.
 */
package app.local;

import android.content.Context;

import cn.jalvatra.android.R;
import cn.jalvatra.android.api.user.UserInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import location.EasyLocation;
import kotlin.Lazy;

public final class PermissionRequestCallback extends Lambda implements Function1 {
    public final Context $context;
    public final NearbyFragment $fragment;

    public PermissionRequestCallback(NearbyFragment nearbyFragment, Context context) {
        super(1);
        this.$fragment = nearbyFragment;
        this.$context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        UserInfo userInfo = (UserInfo) obj;
        // A null user fails at this check, before any location request is made.
        Intrinsics.checkNotNullParameter(userInfo, "$this$null");
        Lazy lock = EasyLocation.lock;
        NearbyFragment nearbyFragment = this.$fragment;
        String message = nearbyFragment.getString(R.string.permission_location_match);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.permission_location_match)");
        Context context = this.$context;
        EasyLocation.getLocation(context, message, new ProfileLocationCallback(nearbyFragment, userInfo, context), 44);
        return Unit.INSTANCE;
    }
}
