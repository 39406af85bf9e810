/*
 * Given a UserInfo, it asks EasyLocation for a location using the location-match permission text.
 * It hands over a LocationMatchHandler that carries the same page, user and context on to
 * CreateControllerTask.
 */
package app.raltetor;

import android.content.Context;

import cn.jalvatra.android.R;
import cn.jalvatra.android.api.user.UserInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import location.EasyLocation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PermissionRequestHandler extends Lambda implements Function1 {

    public final RalteTorPage fragment;
    public final Context context;

    public PermissionRequestHandler(RalteTorPage ralteTorPage, Context context) {
        super(1);
        this.fragment = ralteTorPage;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        UserInfo userInfo = (UserInfo) obj;
        // A null user throws here, before any string lookup or location request.
        Intrinsics.checkNotNullParameter(userInfo, "$this$null");
        String message = this.fragment.getString(R.string.permission_location_match);
        EasyLocation.getLocation$default(this.context, message, new LocationMatchHandler(this.fragment, userInfo, this.context), 44);
        return Unit.INSTANCE;
    }

}
