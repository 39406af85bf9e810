/*
 * Callback that takes a Location and launches CreateControllerTask in the page's coroutine scope,
 * with the stored context, the user and the page. PermissionRequestHandler creates it and hands it
 * to EasyLocation.getLocation$default.
 */
package app.raltetor;

import android.content.Context;
import android.location.Location;

import cn.jalvatra.android.api.user.UserInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import scope.task.CoroutineScopes;

public final class LocationMatchHandler extends Lambda implements Function1 {

    public final RalteTorPage fragment;
    public final UserInfo userInfo;
    public final Context context;

    public LocationMatchHandler(RalteTorPage ralteTorPage, UserInfo userInfo, Context context) {
        super(1);
        this.fragment = ralteTorPage;
        this.userInfo = userInfo;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException for any argument that is not a Location; a null
        // passes through to the task unchanged.
        Location location = (Location) obj;
        RalteTorPage fragment = this.fragment;
        CoroutineScopes.Launcher.launch$default(fragment, 0L, new CreateControllerTask(this.context, location, this.userInfo, fragment, null), 7);
        return Unit.INSTANCE;
    }

}
