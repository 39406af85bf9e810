/*
 * Bound reference to the fragment's action-button handler, set on the list controller. For a user
 * already marked as followed, it launches ItemActionClickCoroutine on the fragment's scope.
 * Otherwise it requests the device location, passing a permission rationale string, and
 * LocationCallback launches ItemActionLocationCoroutine once a location arrives.
 */
package app.recommend;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import cn.jalvatra.android.R;
import cn.jalvatra.android.api.user.UserInfo;
import location.EasyLocation;
import kotlin.Unit;
import scope.task.CoroutineScopes;

public final class ItemActionClickRef extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        UserInfo userInfo = (UserInfo) obj;
        Intrinsics.checkNotNullParameter(userInfo, "p0");
        UsersRecommendFragment usersRecommendFragment = (UsersRecommendFragment) this.receiver;
        int stable = UsersRecommendFragment.ZERO;
        if (userInfo.isFollowed()) {
            CoroutineScopes.LaunchKt.launch(usersRecommendFragment, 0L, new ItemActionClickCoroutine(usersRecommendFragment, userInfo, null), 7);
        } else {
            Context context = usersRecommendFragment.getContext();
            // getContext is null while the fragment is not attached; in that case no location is
            // requested and the click does nothing.
            if (context != null) {
                EasyLocation.getLocation(context, usersRecommendFragment.getString(R.string.permission_location_match), new LocationCallback(usersRecommendFragment, userInfo, context), 44);
            }
        }
        return Unit.INSTANCE;
    }

    public ItemActionClickRef(Object obj) {
        // Arity 1 with the fragment as receiver, plus the handler name and JVM signature that
        // Kotlin function references carry for reflection and equality.
        super(1, obj, UsersRecommendFragment.class, "OnItemActionClick", "OnItemActionClick(Lcn/jalvatra/android/api/user/UserInfo;)V", 0);
    }
}
