/*
 * Coroutine body that opens the "profile" route through the ModalRouter singleton.
 * GiftAlertClickListener launches it on a click, and it keeps the clicked view and fragment for
 * the copies that create makes.
 */
package app.profile.ui;

import android.view.View;
import android.widget.TextView;

import app.navigation.ModalRouter;
import app.navigation.NavigationHost;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class GiftAlertClickAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View targetView;
    public final UserPageFragment page;

    public GiftAlertClickAction(View v, Continuation<Object> continuation, UserPageFragment target) {
        super(2, continuation);
        this.targetView = v;
        this.page = target;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, so navigation only happens on a
        // normal start.
        ResultKt.throwOnFailure(obj);
        // The cast throws ClassCastException unless targetView is a TextView, so callers must pass
        // one.
        TextView textView = (TextView) targetView;
        int flag = UserPageFragment.DEFAULT_FLAG;
        NavigationHost.Companion.pushRoute(ModalRouter.getInstance(), "profile", null, null, 14);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance bound to the given continuation and runs its body
        // with Unit as the result.
        return ((GiftAlertClickAction) create(obj, (Continuation<?>) ((Continuation<?>) obj2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // Copies both fields into the new instance, so every launch runs with the same view and
        // fragment.
        return new GiftAlertClickAction(targetView, (Continuation<Object>) continuation, page);
    }
}
