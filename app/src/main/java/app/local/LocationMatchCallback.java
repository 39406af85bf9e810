/*
 * Receives the Location delivered for PermissionLocationCallback's request. It launches
 * LocalRecommendLocationTask in the NearbyFeedFragment's scope with the context, that location and
 * the user captured when the request was made.
 */
package app.local;

import android.content.Context;
import android.location.Location;

import cn.jalvatra.android.api.user.UserInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import scope.task.CoroutineScopes;

public final class LocationMatchCallback extends Lambda implements Function1 {
    public final Context $context;
    public final NearbyFeedFragment $fragment;
    public final UserInfo $user;

    public LocationMatchCallback(NearbyFeedFragment nearbyFeedFragment, UserInfo userInfo, Context context) {
        super(1);
        this.$fragment = nearbyFeedFragment;
        this.$user = userInfo;
        this.$context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        // The location is only cast, not null-checked, so a null location reaches the task
        // unchanged.
        Location location = (Location) obj;
        NearbyFeedFragment nearbyFeedFragment = this.$fragment;
        UserInfo userInfo = this.$user;
        Context context = this.$context;
        CoroutineScopes.launch(nearbyFeedFragment, 0L, new LocalRecommendLocationTask(context, location, userInfo, nearbyFeedFragment, null));
        return Unit.INSTANCE;
    }
}
