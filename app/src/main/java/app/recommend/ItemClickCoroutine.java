/*
 * Runs the row click handler of one list item as a coroutine body. It calls the model's
 * onItemClick callback if one is set, and it completes without suspending. ItemClickListener
 * builds an instance with a null continuation and launches it. The coroutine machinery calls
 * create to get a copy bound to the real continuation, and it runs invokeSuspend on that copy.
 */
package app.recommend;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.theme.kingkong.local.recommend.UsersRecommendView$bind$lambda$2$$inlined$OnClick$default$1$1", f = "UsersRecommendView.kt", l = {}, m = "invokeSuspend")
public final class ItemClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UserItemModel model;
    public final View view;

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine was resumed with a failure result, this rethrows it before the callback
        // runs.
        ResultKt.throwOnFailure(obj);
        Function0<Unit> function0 = this.model.onItemClick;
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }

    public ItemClickCoroutine(View view, Continuation continuation, UserItemModel model) {
        super(2, continuation);
        this.view = view;
        this.model = model;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each start goes through create, so a fresh copy is tied to the caller's continuation and
        // resumed with Unit.
        return ((ItemClickCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ItemClickCoroutine(this.view, continuation, this.model);
    }
}
