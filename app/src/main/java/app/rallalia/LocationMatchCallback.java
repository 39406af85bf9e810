/*
 * Receives a device location for the say-hi flow and launches a LocationUpdateJob through
 * CoroutineScopes, passing the location, the chosen user, the context and this fragment, which
 * also serves as the launch owner.
 */
package app.rallalia;

import android.content.Context;
import android.location.Location;

import cn.jalvatra.android.api.user.UserInfo;

import scope.task.CoroutineScopes;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class LocationMatchCallback extends Lambda implements Function1 {

    public final RallaLiaFragment session;
    public final UserInfo userInfo;
    public final Context context;

    public LocationMatchCallback(RallaLiaFragment session, UserInfo userInfo, Context context) {
        super(1);
        this.session = session;
        this.userInfo = userInfo;
        this.context = context;
    }

    @Override
    public final Object invoke(Object object) {
        // The argument is cast without a check, so any value other than a Location fails here with
        // a ClassCastException.
        Location location = (Location) object;
        RallaLiaFragment session = this.session;
        // Every location delivered starts its own job, and the callback keeps no state between
        // calls.
        CoroutineScopes.LaunchKt.launch(session, 0L, new LocationUpdateJob(this.context, location, this.userInfo, session, null), 7);
        return Unit.INSTANCE;
    }
}
