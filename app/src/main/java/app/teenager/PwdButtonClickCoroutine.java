/*
 * Coroutine body for the intercept page's main button. It reads the page's teenager-mode flag and
 * navigates the shared ModalRouter through NavigationHost, to "teenagerModeRelieve" when the mode
 * is on and to "teenagerPwdSet" when it is off. PwdButtonClickListener launches it with a null
 * continuation. create copies the captured view and page, and invoke runs the copy with Unit.
 */
package app.teenager;

import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.features.child.TeenagerInterceptPage$onViewCreated$lambda$3$$inlined$OnClick$default$1$1", f = "TeenagerInterceptPage.kt", l = {}, m = "invokeSuspend")
public final class PwdButtonClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View $this_OnClick;
    public final TeenagerInterceptPage this$0;

    public PwdButtonClickCoroutine(View view, Continuation continuation, TeenagerInterceptPage teenagerInterceptPage) {
        super(2, continuation);
        this.$this_OnClick = view;
        this.this$0 = teenagerInterceptPage;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new PwdButtonClickCoroutine(this.$this_OnClick, continuation, this.this$0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PwdButtonClickCoroutine) (Continuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        TeenagerInterceptPage teenagerInterceptPage = this.this$0;
        // isTeenagerMode reads a Lazy, so this is the value loaded on the page's first access. A
        // change in LoginStore after that does not switch the route until a new page is created.
        if (teenagerInterceptPage.isTeenagerMode()) {
            // The two calls differ only in the route name; the null arguments and the trailing 14
            // are the same in both.
            NavigationHost.RequestClientCompanion.navigate(ModalRouter.getInstance(), "teenagerModeRelieve", null, null, 14);
        } else {
            NavigationHost.RequestClientCompanion.navigate(ModalRouter.getInstance(), "teenagerPwdSet", null, null, 14);
        }
        return Unit.INSTANCE;
    }
}
