/*
 * Coroutine body run by UploadClickListener when the upload button is tapped. It does no work
 * itself: it launches RefreshTextSection on the page through CoroutineScopes.launch, the same task
 * that onViewCreated starts, and it returns at once without waiting for that task.
 */
package app.assistant;

import android.view.View;

import scope.task.CoroutineScopes;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "cn.jalvatra.android.features.setting.msgass.UploadVoicePage$onViewCreated$$inlined$OnClick$default$1$1", f = "UploadVoicePage.kt", l = {}, m = "invokeSuspend")
public final class UploadClickCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final View $this_onOneClick;
    public final UploadVoicePage this$0;

    public UploadClickCoroutine(View view, Continuation continuation, UploadVoicePage uploadVoicePage) {
        super(2, continuation);
        this.$this_onOneClick = view;
        this.this$0 = uploadVoicePage;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        UploadVoicePage page = this.this$0;
        // This is fire-and-forget, so the end of this coroutine says nothing about whether
        // RefreshTextSection has finished or succeeded.
        CoroutineScopes.launch(page, 0L, new RefreshTextSection(page, null), 7);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each create call makes a new instance carrying the same view and page, which invoke
        // needs before it runs invokeSuspend.
        return (Continuation<Unit>) (Continuation) new UploadClickCoroutine(this.$this_onOneClick, continuation, this.this$0);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((UploadClickCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
