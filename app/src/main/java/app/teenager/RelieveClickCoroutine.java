/*
 * Coroutine body run when the relieve page's close view is clicked: it passes that page to
 * ModalRouter.showFragment with null as the second argument. RelieveClickListener builds one with
 * a null continuation and launches it on the main scope. create copies the captured view and page
 * into a fresh instance, and invoke runs the copy with Unit, with no suspension points.
 */
package app.teenager;

import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.navigation.ModalRouter;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.features.child.TeenagerModeRelievePage$onViewCreated$$inlined$OnClick$default$1$1", f = "TeenagerModeRelievePage.kt", l = {}, m = "invokeSuspend")
public final class RelieveClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View $this_OnClick;
    public final TeenagerModeRelievePage this$0;

    public RelieveClickCoroutine(View view, Continuation continuation, TeenagerModeRelievePage teenagerModeRelievePage) {
        super(2, continuation);
        this.$this_OnClick = view;
        this.this$0 = teenagerModeRelievePage;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new RelieveClickCoroutine(this.$this_OnClick, continuation, this.this$0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RelieveClickCoroutine) (Continuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume result before the router is called.
        ResultKt.throwOnFailure(obj);
        ModalRouter.getInstance().showFragment(this.this$0, null);
        return Unit.INSTANCE;
    }
}
