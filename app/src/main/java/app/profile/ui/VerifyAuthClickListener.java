/*
 * Handles a tap on the profile page's verification row by opening the bind-mobile screen. onClick
 * disables the tapped view, launches BindMobileTask on a new main-thread scope, and re-enables the
 * view 500 ms later. The task only asks the navigation host to open the route named bindmobile.
 */
package app.profile.ui;

import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.ResultKt;

public final class VerifyAuthClickListener implements View.OnClickListener {
    public final View container;
    public final UserPageFragment page;
    /**
     * target is the view that gets disabled, while container and page are passed on to the task.
     */
    public final View target;

    public VerifyAuthClickListener(LinearLayout view, LinearLayout container, UserPageFragment userPageFragment) {
        this.target = view;
        this.container = container;
        this.page = userPageFragment;
    }

    @Override
    public final void onClick(View view) {
        View view2 = this.target;
        // target is disabled before the launch, so further taps on it are ignored until the
        // runnable below re-enables it.
        view2.setClickable(false);
        // CoroutineStart.DEFAULT dispatches the task through the main dispatcher, so it runs after
        // onClick returns.
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BindMobileTask(this.container, null, this.page));
        // Re-enable the view after a short delay so repeated taps are ignored.
        view2.postDelayed(new Runnable() {
            @Override
            public final void run() {
                view2.setClickable(true);
            }

        }, 500);
    }

    /**
     * A suspend body that never suspends: invoke builds a fresh instance through create and runs
     * invokeSuspend, which opens the bind-mobile route.
     */
    @DebugMetadata(c = "cn.jalvatra.android.features.profile.MyUserPage$initAuthContainer$$inlined$OnClick$default$4$1", f = "MyUserPage.kt", l = {}, m = "invokeSuspend")
    public static final class BindMobileTask extends SuspendLambda implements Function2<Object, Object, Object> {
        public final View container;
        public final UserPageFragment page;

        public BindMobileTask(View view, Continuation continuation, UserPageFragment userPageFragment) {
            super(2, continuation);
            this.container = view;
            this.page = userPageFragment;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            BindMobileTask task = (BindMobileTask) create((CoroutineScope) obj, (Continuation) obj2);
            return task.invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            // Rethrows a failed resume result before navigating.
            ResultKt.throwOnFailure(obj);
            int defaultPage = UserPageFragment.DEFAULT_PAGE;
            this.page.getClass();
            // No arguments or callback are passed to the route.
            NavigationHost.RequestClientCompanion.navigate(ModalRouter.getHost(), "bindmobile", null, null, 14);
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation create(Object obj, Continuation<?> continuation) {
            // Copies container and page into a new instance bound to the given continuation.
            return (Continuation<Unit>) (Continuation) new BindMobileTask(container, continuation, page);
        }
    }
}
