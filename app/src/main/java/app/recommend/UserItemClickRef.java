/*
 * Bound reference to the fragment's row-click handler, set on the list controller as its
 * item-click callback. Each call rejects a null user and then launches UserItemClickCoroutine for
 * that user on the fragment's scope. It uses the same launch arguments as the action handler.
 */
package app.recommend;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import cn.jalvatra.android.api.user.UserInfo;
import kotlin.Unit;
import scope.task.CoroutineScopes;

public final class UserItemClickRef extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        UserInfo userInfo = (UserInfo) obj;
        Intrinsics.checkNotNullParameter(userInfo, "p0");
        UsersRecommendFragment usersRecommendFragment = (UsersRecommendFragment) this.receiver;
        int stable = UsersRecommendFragment.ZERO;
        CoroutineScopes.LaunchKt.launch(usersRecommendFragment, 0L, new UserItemClickCoroutine(usersRecommendFragment, userInfo, null), 7);
        return Unit.INSTANCE;
    }

    public UserItemClickRef(Object obj) {
        super(1, obj, UsersRecommendFragment.class, "OnUserItemClick", "OnUserItemClick(Lcn/jalvatra/android/api/user/UserInfo;)V", 0);
    }
}
