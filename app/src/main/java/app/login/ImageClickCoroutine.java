/*
 * Closes a PhoneIllegalModal as the coroutine body that ImageClickListener launches when the
 * modal's image is tapped. invoke builds a fresh instance through create, bound to the same view
 * and modal, and runs its invokeSuspend with Unit. With no suspending calls, the body finishes in
 * one pass.
 */
package app.login;

import android.view.View;
import android.widget.ImageView;

import app.navigation.ModalRouter;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

    @DebugMetadata(
    c = "cn.jalvatra.android.features.login.PhoneIllegalModal$onViewCreated$$inlined$OnClick$default$2$1",
    f = "PhoneIllegalModal.kt",
    l = {},
    m = "invokeSuspend"
)
public final class ImageClickCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    @Override
    public final Object  invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((ImageClickCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public ImageClickCoroutine(final View view, Continuation continuation, final PhoneIllegalModal phoneIllegalModal) {
        super(2, continuation);
        this.view = view;
        modal = phoneIllegalModal;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ImageClickCoroutine(this.view, continuation, modal);
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume value; the Unit passed by invoke lets execution continue.
        ResultKt.throwOnFailure(obj);
        {
            ImageView imageView = (ImageView)this.view;
            int flag = PhoneIllegalModal.DEFAULT_FLAG;

            // Makes the same close call as ButtonClickCoroutine, so tapping either the button or
            // the image dismisses the modal the same way.
            ModalRouter.getInstance().close(modal, null);
        }
        return Unit.INSTANCE;
    }

    public final PhoneIllegalModal modal;
    public final View view;
}
