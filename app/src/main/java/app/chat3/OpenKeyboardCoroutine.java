/*
 * Coroutine body that switches the panel page's PanelSwitchHelper into or out of keyboard state
 * according to the captured open flag. invoke builds a fresh instance through create and runs
 * invokeSuspend on it straight away with Unit. The body never suspends, so one call does all of
 * the work.
 */
package app.chat3;

import android.content.Context;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import com.effective.android.panel.PanelSwitchHelper;
import kotlin.Unit;

@DebugMetadata(c = "pub.fury.im.scaffold.chat.GeneralSessionPanelPage$openKeyboard$1", f = "GeneralSessionPanelPage.kt", l = {}, m = "invokeSuspend")
public final class OpenKeyboardCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean open;
    public final GeneralSessionPanelPage<Object> panelPage;

    public OpenKeyboardCoroutine(GeneralSessionPanelPage<Object> generalSessionPanelPage, boolean open, Continuation<? super OpenKeyboardCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.panelPage = generalSessionPanelPage;
        this.open = open;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows any exception carried in the resumed result before the body
        // runs.
        ResultKt.throwOnFailure(obj);
        PanelSwitchHelper panelSwitchHelper = this.panelPage.panelSwitchHelper;
        // When the page's helper field is null, the keyboard state is left unchanged.
        if (panelSwitchHelper != null) {
            panelSwitchHelper.toKeyboardState(this.open);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OpenKeyboardCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // create copies the page and the open flag into a new instance bound to the given
    // continuation, so each run has its own state.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new OpenKeyboardCoroutine(this.panelPage, this.open, (Continuation) continuation);
    }
}
