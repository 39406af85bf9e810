/*
 * Runs RegisterPage.updateSexSelection(1) as the coroutine body that RegisterTextClickListener
 * launches when a text view on the page is tapped. invoke builds a fresh instance through create,
 * keeping the same view and page, and runs its invokeSuspend with Unit. The body has no suspending
 * calls and finishes in one pass.
 */
package app.login;

import android.view.View;
import android.widget.TextView;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

    @DebugMetadata(
    c = "cn.jalvatra.android.features.login.RegisterPage$initView$$inlined$OnClick$default$3$1",
    f = "RegisterPage.kt",
    l = {},
    m = "invokeSuspend"
)
public final class RegisterTextClickCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    @Override
    public final Object  invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((RegisterTextClickCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public RegisterTextClickCoroutine(final View view, Continuation continuation, final RegisterPage registerPage) {
        super(2, continuation);
        this.view = view;
        page = registerPage;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RegisterTextClickCoroutine(this.view, continuation, page);
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume value; the Unit passed by invoke lets the body continue.
        ResultKt.throwOnFailure(obj);
        {
            TextView textView = (TextView)this.view;
            // Passes 1, matching RegisterImageClickCoroutine, so tapping the text or the image
            // gives the same selection.
            page.updateSexSelection(1);
        }
        return Unit.INSTANCE;
    }

    public final RegisterPage page;
    public final View view;
}
