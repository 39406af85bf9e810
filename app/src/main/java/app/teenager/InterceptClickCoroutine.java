/*
 * Coroutine body for a click on the intercept page's hotline text. It starts CopyCsNumberCoroutine
 * through CoroutineScopes.launch, with the page and 0L as arguments, and returns without waiting
 * for it. InterceptClickListener builds one with a null continuation and launches it on the main
 * scope. create copies the view and page into a fresh instance, and invoke runs that copy with
 * Unit.
 */
package app.teenager;

import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import scope.task.CoroutineScopes;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.features.child.TeenagerInterceptPage$onViewCreated$lambda$1$$inlined$OnClick$default$1$1", f = "TeenagerInterceptPage.kt", l = {}, m = "invokeSuspend")
public final class InterceptClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View $this_OnClick;
    public final TeenagerInterceptPage this$0;

    public InterceptClickCoroutine(View view, Continuation continuation, TeenagerInterceptPage teenagerInterceptPage) {
        super(2, continuation);
        this.$this_OnClick = view;
        this.this$0 = teenagerInterceptPage;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new InterceptClickCoroutine(this.$this_OnClick, continuation, this.this$0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InterceptClickCoroutine) (Continuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume result before any work is done.
        ResultKt.throwOnFailure(obj);
        final TeenagerInterceptPage teenagerInterceptPage = this.this$0;
        // The page is both the first argument and the value captured by CopyCsNumberCoroutine, so
        // the nested work is started on the page's behalf and not in the MainScope that runs this
        // body.
        CoroutineScopes.launch(teenagerInterceptPage, 0L, new CopyCsNumberCoroutine(teenagerInterceptPage, null));
        return Unit.INSTANCE;
    }
}
