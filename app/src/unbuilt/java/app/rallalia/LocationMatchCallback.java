package app.rallalia;

import android.content.Context;
import android.location.Location;

import cn.jalvatra.android.api.user.UserInfo;

import scope.task.CoroutineScopes;

public final class LocationMatchCallback extends bd.l_2 implements ad.l_2 {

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
    public final Object m(Object object) {
        Location location = (Location) object;
        RallaLiaFragment session = this.session;
        CoroutineScopes.LaunchKt.launch(session, 0L, new LocationUpdateJob(this.context, location, this.userInfo, session, null), 7);
        return pc.m_2.a;
    }
}
