/*
 * Coroutine body started by DebouncedClickListener. It has no suspension points, so on its first
 * resume it checks the incoming result for failure and then calls action with the hobby. create
 * builds a fresh instance bound to the given completion, and invoke builds one that way and runs
 * it at once. contentView is stored but never read.
 */
package app.userdetail;

import android.view.View;

import cn.jalvatra.android.api.profile.Hobby;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@DebugMetadata(
   c = "cn.jalvatra.android.features.detail.HobbiesAdapter$onBindViewHolder$lambda$3$lambda$1$$inlined$OnClick$default$1$1",
   f = "UserDetailPage.kt",
   l = {},
   m = "invokeSuspend"
)
public final class HobbyClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View contentView;
    public final Function1 action;
    public final Hobby hobby;

    public HobbyClickCoroutine(View contentView, Continuation completion, Function1 action, Hobby hobby) {
        super(2, completion);
        this.contentView = contentView;
        this.action = action;
        this.hobby = hobby;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new HobbyClickCoroutine(this.contentView, completion, this.action, this.hobby);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((HobbyClickCoroutine) (Continuation) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any user action runs.
        ResultKt.throwOnFailure(result);
        this.action.invoke(this.hobby);
        return Unit.INSTANCE;
    }
}
