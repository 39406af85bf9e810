/*
 * Callback that takes a tapped UserInfo and pushes the "user" route on the ModalRouter instance,
 * passing the UserInfo as the only route argument, under the key "userInfo". It returns as soon as
 * the route is pushed.
 */
package app.rallalia;

import app.navigation.ModalRouter;
import app.router.Navigator;

import cn.jalvatra.android.api.user.UserInfo;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.MapsKt;

public final class UserInfoClickTracker extends Lambda implements Function1 {
    public final RallaLiaFragment owner;

    @Override
    public final Object invoke(Object o) {
        UserInfo info = (UserInfo) o;
        // A null UserInfo throws here, before any navigation happens.
        Intrinsics.checkNotNullParameter(info, "$this$null");
        int page = RallaLiaFragment.DEFAULT_PAGE;
        this.owner.getClass();
        // The receiving screen has to read the user under the same "userInfo" key.
        Navigator.DefaultImpls.pushRoute(ModalRouter.getInstance(), "user", MapsKt.mapOf(new Pair<>("userInfo", info)), null, 12);
        return Unit.INSTANCE;
    }

    public UserInfoClickTracker(RallaLiaFragment owner) {
        super(1);
        this.owner = owner;
    }
}
