package app.rallalia;

import android.content.Context;

import cn.jalvatra.android.api.user.UserInfo;

import location.EasyLocation;

public final class LocationPermissionCallback extends bd.l_2 implements ad.l_2 {

    public final RallaLiaFragment fragment;
    public final Context context;

    public LocationPermissionCallback(RallaLiaFragment fragment, Context context) {
        super(1);
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final Object m(Object object) {
        UserInfo userInfo = (UserInfo) object;
        bd.k_2.f(userInfo, "$this$null");
        pc.i_2 lock = EasyLocation.lock;
        RallaLiaFragment session = this.fragment;
        // R.string.permission_location_match
        String message = session.a0(2131886859);
        bd.k_2.e(message, "getString(R.string.permission_location_match)");
        Context context = this.context;
        // The same context is given both to the location request and to the follow-up job.
        EasyLocation.getLocation(context, message, new LocationMatchCallback(session, userInfo, context), 44);
        return pc.m_2.a;
    }
}
