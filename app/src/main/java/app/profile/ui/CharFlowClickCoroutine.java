/*
 * Coroutine body for a tap on a user-detail text view. It pushes the "profile" route on the shared
 * ModalRouter and returns Unit without suspending. CharFlowClickListener creates and launches it,
 * and create rebuilds an instance that holds the same view and fragment.
 */
package app.profile.ui;

import android.view.View;
import android.widget.TextView;

import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.features.profile.MyUserDetailPage$initCharFlow$$inlined$OnClick$default$1$1", f = "MyUserDetailPage.kt", l = {}, m = "invokeSuspend")
public final class CharFlowClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View $this_OnClick;
    public final UserDetailFragment $view;

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((CharFlowClickCoroutine) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if resumed with a failure, so nothing is navigated in that case.
        ResultKt.throwOnFailure(result);
        TextView textView = (TextView) this.$this_OnClick;
        int zero = UserDetailFragment.ZERO;
        // Both optional arguments are null, so the route opens with no parameters; 14 is passed
        // through as given.
        NavigationHost.RequestClientCompanion.push(ModalRouter.getInstance(), "profile", null, null, 14);
        return Unit.INSTANCE;
    }

    public CharFlowClickCoroutine(View view, Continuation continuation, UserDetailFragment profileFragment) {
        super(2, continuation);
        this.$this_OnClick = view;
        this.$view = profileFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CharFlowClickCoroutine(this.$this_OnClick, completion, (UserDetailFragment) this.$view);
    }
}
