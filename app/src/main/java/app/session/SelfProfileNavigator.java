/*
 * A ChatPage whose avatar taps open the myUserPage route through ModalRouter, but only when the
 * tapped user is the logged-in user.
 */
package app.session;

import android.content.Context;

import app.login.LoginManager;
import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import pb.user.UserInfo;
import kotlin.jvm.internal.Intrinsics;

public final class SelfProfileNavigator extends ChatPage {
    // 点击自己的头像时导航到"myUserPage"

    @Override
    public final void onAvatarPressed(Context context, UserInfo userInfo) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(userInfo, "userInfo");

        long userIdLong = userInfo.getUserId();
        Long userIdObj = LoginManager.getUserId();
        // A null login id, or any other user's id, leaves the tap without effect, since super is
        // not called.
        if (userIdObj != null && userIdLong == userIdObj.longValue()) {
            NavigationHost.RequestClientCompanion.navigate(ModalRouter.getInstance(), "myUserPage", null, null, 14);
        }
    }
}
