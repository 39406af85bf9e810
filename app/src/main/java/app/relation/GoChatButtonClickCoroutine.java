/*
 * Coroutine body that the go-chat button of a like-me row launches. When run, it calls the row
 * model's onGoChatClick once, or does nothing if it is null. bind starts it on a MainScope, so the
 * call is dispatched to the main thread rather than made inside the click handler.
 */
package app.relation;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.theme.kingkong.me.relation.LikeMeItem$bind$lambda$5$$inlined$OnClick$default$3$1", f = "likeMePage.kt", l = {}, m = "invokeSuspend")
public final class GoChatButtonClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View view;
    public final LikeMeItemModel likeMeItemModel;

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure. The callback is read here, at run time,
        // so it is whatever the model holds at that moment.
        ResultKt.throwOnFailure(obj);
        Function0<Unit> onGoChatClick = this.likeMeItemModel.onGoChatClick;
        if (onGoChatClick != null) {
            onGoChatClick.invoke();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GoChatButtonClickCoroutine(this.view, continuation, this.likeMeItemModel);
    }

    @Override // ad.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Two-argument call form: creates a fresh instance with the given continuation and runs
        // its body at once, with Unit as the resume value.
        return ((GoChatButtonClickCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public GoChatButtonClickCoroutine(View view, Continuation continuation, LikeMeItemModel likeMeItemModel) {
        super(2, continuation);
        this.view = view;
        this.likeMeItemModel = likeMeItemModel;
    }
}
