/*
 * For a user in NearbyFeedFragment, requests the current location through EasyLocation, with the
 * permission_location_match string as the request message. The Location that arrives goes to a
 * LocationMatchCallback holding the same fragment, user and context, which then starts
 * LocalRecommendLocationTask.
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

public final class PermissionLocationCallback extends Lambda implements Function1 {
    public final Context $context;
    public final NearbyFeedFragment $fragment;

    public PermissionLocationCallback(NearbyFeedFragment nearbyFeedFragment, Context context) {
        super(1);
        this.$fragment = nearbyFeedFragment;
        this.$context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        UserInfo userInfo = (UserInfo) obj;
        // A null user fails at this check, before the location request is made.
        Intrinsics.checkNotNullParameter(userInfo, "$this$null");
        Lazy lock = EasyLocation.lock;
        NearbyFeedFragment nearbyFeedFragment = this.$fragment;
        String message = nearbyFeedFragment.getString(R.string.permission_location_match);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.permission_location_match)");
        Context context = this.$context;
        EasyLocation.getLocation(context, message, new LocationMatchCallback(nearbyFeedFragment, userInfo, context), 44);
        return Unit.INSTANCE;
    }
}
