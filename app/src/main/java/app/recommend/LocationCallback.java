/*
 * Receives the location found after an action click on a user not yet followed. It launches
 * ItemActionLocationCoroutine on the fragment's scope with the captured context, that location,
 * the user and the fragment. The context is the one read when the click happened.
 */
package app.recommend;

import android.content.Context;
import android.location.Location;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import cn.jalvatra.android.api.user.UserInfo;
import kotlin.Unit;
import scope.task.CoroutineScopes;

public final class LocationCallback extends Lambda implements Function1 {
    public final UsersRecommendFragment fragment;
    public final UserInfo userInfo;
    public final Context context;

    public LocationCallback(UsersRecommendFragment usersRecommendFragment, UserInfo userInfo, Context context) {
        super(1);
        this.fragment = usersRecommendFragment;
        this.userInfo = userInfo;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        // Bridges the untyped Function1 call to the typed overload; a non-null value that is not a
        // Location fails the cast.
        invoke((Location) obj);
        return Unit.INSTANCE;
    }

    private void invoke(Location location) {
        CoroutineScopes.LaunchKt.launch(this.fragment, 0L, new ItemActionLocationCoroutine(this.context, location, this.userInfo, this.fragment, null), 7);
    }
}
