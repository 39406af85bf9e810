/*
 * Takes a UserInfo and launches CreateControllerSayHiCoroutine in the page's coroutine scope. A
 * null user throws before anything is launched.
 */
package app.raltetor;

import cn.jalvatra.android.api.user.UserInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import scope.task.CoroutineScopes;

public final class SayHiSyncHandler extends Lambda implements Function1 {

    public final RalteTorPage fragment;

    public SayHiSyncHandler(RalteTorPage ralteTorPage) {
        super(1);
        this.fragment = ralteTorPage;
    }

    @Override
    public final Object invoke(Object obj) {
        UserInfo userInfo = (UserInfo) obj;
        Intrinsics.checkNotNullParameter(userInfo, "$this$null");
        RalteTorPage fragment = this.fragment;
        // The same user object fills both user arguments of the coroutine.
        CoroutineScopes.Launcher.launch$default(fragment, 0L, new CreateControllerSayHiCoroutine(fragment, userInfo, userInfo, null), 7);
        return Unit.INSTANCE;
    }

}
