/*
 * Runs RegisterPage.updateSexSelection(1) as the coroutine body that RegisterImageClickListener
 * launches when an image on the page is tapped. invoke goes through create for a fresh instance
 * bound to the same view and page, and runs its invokeSuspend with Unit. No call in the body
 * suspends, so it completes in one pass.
 */
package app.login;

import android.view.View;
import android.widget.ImageView;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

    @DebugMetadata(
    c = "cn.jalvatra.android.features.login.RegisterPage$initView$$inlined$OnClick$default$4$1",
    f = "RegisterPage.kt",
    l = {},
    m = "invokeSuspend"
)
public final class RegisterImageClickCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    @Override
    public final Object  invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((RegisterImageClickCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public RegisterImageClickCoroutine(final View view, Continuation continuation, final RegisterPage registerPage) {
        super(2, continuation);
        this.view = view;
        page = registerPage;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RegisterImageClickCoroutine(this.view, continuation, page);
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume value; the Unit from invoke lets the body run.
        ResultKt.throwOnFailure(obj);
        {
            ImageView imageView = (ImageView)this.view;
            // The argument is always 1 here, the same value RegisterTextClickCoroutine passes.
            page.updateSexSelection(1);
        }
        return Unit.INSTANCE;
    }

    public final RegisterPage page;
    public final View view;
}
