/*
 * Closes a PhoneIllegalModal as the coroutine body that ButtonClickListener launches when the
 * modal's button is tapped. invoke passes its scope to create, which builds a fresh instance bound
 * to the same view and modal, and then runs that copy's invokeSuspend with Unit. The body calls no
 * suspending function, so it completes in a single pass and returns Unit.
 */
package app.login;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import app.navigation.ModalRouter;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

    @DebugMetadata(
    c = "cn.jalvatra.android.features.login.PhoneIllegalModal$onViewCreated$$inlined$OnClick$default$1$1",
    f = "PhoneIllegalModal.kt",
    l = {},
    m = "invokeSuspend"
)
public final class ButtonClickCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    @Override
    public final Object  invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((ButtonClickCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public ButtonClickCoroutine(final View view, Continuation continuation, final PhoneIllegalModal phoneIllegalModal) {
        super(2, continuation);
        this.view = view;
        modal = phoneIllegalModal;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ButtonClickCoroutine(this.view, continuation, modal);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value is a failed Result; the Unit passed by invoke lets
        // execution continue.
        ResultKt.throwOnFailure(obj);
        {
            MaterialButton button = (MaterialButton)this.view;
            int flag = PhoneIllegalModal.DEFAULT_FLAG;

            // Goes through the shared ModalRouter instance, passing null as the second argument.
            ModalRouter.getInstance().close(modal, null);
        }
        return Unit.INSTANCE;
    }

    public final PhoneIllegalModal modal;
    public final View view;
}
