/*
 * Receives the Location from PermissionRequestCallback's EasyLocation request. It launches
 * LocalCityLocationTask in the NearbyFragment's scope with the context, that location and the user
 * captured when the request was made.
 */
package app.local;

import android.content.Context;
import android.location.Location;

import cn.jalvatra.android.api.user.UserInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import scope.task.CoroutineScopes;

public final class ProfileLocationCallback extends Lambda implements Function1 {
    public final Context $context;
    public final NearbyFragment $fragment;
    public final UserInfo $user;

    public ProfileLocationCallback(NearbyFragment nearbyFragment, UserInfo userInfo, Context context) {
        super(1);
        this.$fragment = nearbyFragment;
        this.$user = userInfo;
        this.$context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        // The location is only cast, not null-checked, so a null location reaches the task
        // unchanged.
        Location location = (Location) obj;
        NearbyFragment nearbyFragment = this.$fragment;
        UserInfo userInfo = this.$user;
        Context context = this.$context;
        CoroutineScopes.launch(nearbyFragment, 0L, new LocalCityLocationTask(context, location, userInfo, nearbyFragment, null));
        return Unit.INSTANCE;
    }
}
