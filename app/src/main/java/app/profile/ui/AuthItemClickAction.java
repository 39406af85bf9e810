/*
 * Coroutine body run when the authentication row on the user page is tapped. If the row's
 * AuthItemInfo reports a pending state, it shows a fixed toast text on the row's context.
 * Otherwise it asks the modal router's host to navigate to the "realNameAuth" route.
 * AuthItemClickListener builds one instance with a null continuation and launches it, and create
 * makes a fresh instance for each run that carries the same view, info and page.
 */
package app.profile.ui;

import android.view.View;
import android.widget.LinearLayout;

import app.permission.AppUiUtils;
import cn.jalvatra.android.features.kingkong.me.AuthItemInfo;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.features.profile.MyUserPage$initHeaderInfo$$inlined$OnClick$default$1$1", f = "MyUserPage.kt", l = {}, m = "invokeSuspend")
public final class AuthItemClickAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View view;
    public final AuthItemInfo info;
    public final UserPageFragment page;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The target view must be a LinearLayout, or the cast throws before anything is shown.
        View it = (LinearLayout) this.view;
        AuthItemInfo authItemInfo = this.info;
        // A null info counts as not pending, so the user is sent to the route.
        if (authItemInfo != null ? authItemInfo.isPending() : false) {
            AppUiUtils.showToast(it.getContext(), "正在审核中...", false, null, 0, 0, 30);
        } else {
            app.navigation.NavigationHost.RequestClientCompanion.navigate(app.navigation.ModalRouter.getHost(), "realNameAuth", null, null, 14);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each run gets its own instance, so the captured view, info and page travel with the new
        // continuation.
        return (Continuation<Unit>) (Continuation) new AuthItemClickAction(this.view, completion, this.info, this.page);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The scope argument is only cast, not used by the body; invoke creates the instance and
        // runs it at once with Unit as the resumed value.
        return ((AuthItemClickAction) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public AuthItemClickAction(View view, Continuation continuation, AuthItemInfo authItemInfo, UserPageFragment userPageFragment) {
        super(2, continuation);
        this.view = view;
        this.info = authItemInfo;
        this.page = userPageFragment;
    }
}
