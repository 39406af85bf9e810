/*
 * For a given user, requests the device location through EasyLocation. The permission message
 * comes from the owning page's string resources. A LocationCallback built from the page, the user
 * and the context receives the result.
 */
package app.feed;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import cn.jalvatra.android.api.user.UserInfo;
import location.EasyLocation;
import kotlin.Unit;
import kotlin.Lazy;

public final class LocationMatchPermissionHandler extends Lambda<Unit> implements Function1<UserInfo, Unit> {
    public final FeedThumbUpPage owner;
    public final Context context;

    public LocationMatchPermissionHandler(FeedThumbUpPage feedthumbuppage, Context context2) {
        super(1);
        this.owner = feedthumbuppage;
        this.context = context2;
    }

    @Override
    public final Unit invoke(UserInfo obj) {
        UserInfo userInfo = (UserInfo) obj;
        // A null user makes this check throw before the message is read or any location request
        // starts.
        Intrinsics.checkNotNullParameter(userInfo, "$this$null");
        Lazy lazy2 = EasyLocation.lock;
        FeedThumbUpPage feedthumbuppage = this.owner;
        String string = feedthumbuppage.getString(2131886859);
        // A null string from getString throws here, so getLocation never runs without a message.
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.permission_location_match)");
        EasyLocation.getLocation(this.context, string, new LocationCallback(feedthumbuppage, userInfo, this.context), 44);
        return Unit.INSTANCE;
    }
}
