/*
 * Coroutine body run after a visitor row's say-hi button is clicked; it calls the item's
 * onSayHiClick callback when set and completes with Unit. create copies the view and item into a
 * new instance for the given continuation. invoke builds that instance and runs invokeSuspend
 * straight away, and invokeSuspend has no suspension points.
 */
package app.relation;

import android.view.View;
import android.widget.Button;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;

@DebugMetadata(c = "cn.jalvatra.android.theme.kingkong.me.relation.VisitorItem$bind$lambda$4$$inlined$OnClick$default$1$1", f = "VisitorPage.kt", l = {}, m = "invokeSuspend")
public final class VisitorSayHiClickJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View view;
    public final VisitorItem item;

    public VisitorSayHiClickJob(View view, Continuation completion, VisitorItem visitorItem) {
        super(2, completion);
        this.view = view;
        this.item = visitorItem;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new VisitorSayHiClickJob(this.view, completion, this.item);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VisitorSayHiClickJob) (Object) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure result passed in by the coroutine machinery before the callback is
        // touched.
        ResultKt.throwOnFailure(obj);
        Button button = (Button) this.view;
        Function0<Unit> onSayHiClick = this.item.onSayHiClick;
        // The callback field is read at run time, so one assigned after bind is still used; a null
        // callback leaves the click with no effect.
        if (onSayHiClick != null) {
            onSayHiClick.invoke();
        }
        return Unit.INSTANCE;
    }
}
