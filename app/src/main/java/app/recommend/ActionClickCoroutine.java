/*
 * Runs the action-button click handler of one list row as a coroutine body. It calls the row
 * model's onItemActionClick callback if one is set, and it finishes without suspending.
 * ActionClickListener builds one instance with a null continuation and launches it. The coroutine
 * machinery then calls create to get a copy bound to the real continuation, and it runs
 * invokeSuspend on that copy.
 */
package app.recommend;

import android.view.View;
import android.widget.ImageButton;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.theme.kingkong.local.recommend.UsersRecommendView$bind$lambda$2$$inlined$OnClick$default$2$1", f = "UsersRecommendView.kt", l = {}, m = "invokeSuspend")
public final class ActionClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The callback is read from this model when the body runs, not when the coroutine is built, so
    // the callback in place at that moment is the one called.
    public final UserItemModel model;
    public final View view;

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine was resumed with a failure result, this rethrows it before any callback
        // runs.
        ResultKt.throwOnFailure(obj);
        ImageButton imageButton = (ImageButton) this.view;
        Function0<Unit> function0 = this.model.onItemActionClick;
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }

    public ActionClickCoroutine(View view, Continuation continuation, UserItemModel model) {
        super(2, continuation);
        this.view = view;
        this.model = model;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ActionClickCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ActionClickCoroutine(this.view, continuation, this.model);
    }
}
