/*
 * Takes a UserInfo and launches RequestRalteTorTask for that user in the page's coroutine scope.
 */
package app.raltetor;

import cn.jalvatra.android.api.user.UserInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import scope.task.CoroutineScopes;

public final class SayHiRequestHandler extends Lambda implements Function1 {

    public final RalteTorPage fragment;

    public SayHiRequestHandler(RalteTorPage ralteTorPage) {
        super(1);
        this.fragment = ralteTorPage;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-UserInfo argument fails this cast, and a null one fails the check below, so
        // nothing is launched in either case.
        UserInfo userInfo = (UserInfo) obj;
        Intrinsics.checkNotNullParameter(userInfo, "$this$null");
        RalteTorPage fragment = this.fragment;
        CoroutineScopes.Launcher.launch$default(fragment, 0L, new RequestRalteTorTask(fragment, userInfo, null), 7);
        return Unit.INSTANCE;
    }

}
