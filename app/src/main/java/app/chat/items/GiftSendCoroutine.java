/*
 * Coroutine body launched when a gift row's send button is tapped. When it runs, it calls the
 * owning row's onSendAgain callback with no arguments, or does nothing if that callback is null.
 * create copies the view and owner into a fresh instance tied to the given continuation, and
 * invoke builds that instance and runs its body immediately with Unit.
 */
package app.chat.items;

import android.view.View;
import android.widget.Button;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.features.session.msg.ttui.TTUIGiftParty$bindData$lambda$5$$inlined$OnClick$default$1$1", f = "TTUIGiftParty.kt", l = {}, m = "invokeSuspend")
public final class GiftSendCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public GiftSendCoroutine(View view, Continuation continuation, TTUIGiftParty tTUIGiftParty) {
        super(2, continuation);
        this.view = view;
        this.owner = tTUIGiftParty;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GiftSendCoroutine(this.view, continuation, this.owner);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((GiftSendCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume result; there are no suspension points, so the body completes
        // in a single pass.
        ResultKt.throwOnFailure(obj);
        Button button = (Button) this.view;
        // Read at run time, so the callback in place when the coroutine runs is the one invoked.
        Function0<Unit> function0 = this.owner.onSendAgain;
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }

    public final View view;
    public final TTUIGiftParty owner;
}
