/*
 * Coroutine body launched by the bottom row's click: it closes the image selector with a null
 * choice through selectPhoto, which passes it on to publishResult. It never suspends, so one
 * invokeSuspend call runs it to completion.
 */
package app.dialog;

import android.view.View;
import android.widget.LinearLayout;

import app.ui.base.BaseRouterBottomSheet;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "cn.jalvatra.android.widget.dialog.ImageSelector$onViewCreated$$inlined$OnClick$default$3$1", f = "ImageSelector.kt", l = {}, m = "invokeSuspend")
public final class ImageSelectorClickClearCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final View target;
    public final ImageSelectorDialog imageSelector;

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume value; a normal start passes Unit.
        ResultKt.throwOnFailure(obj);
        // the clicked view is expected to be a LinearLayout
        LinearLayout layout = (LinearLayout) this.target;
        int flag = BaseRouterBottomSheet.DEFAULT_FLAG;
        // null is the no-choice value, in contrast to the 1 and 2 sent by the other two rows.
        this.imageSelector.selectPhoto(null);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create copies target and imageSelector into an instance tied to the continuation, which
        // then runs with Unit.
        return ((ImageSelectorClickClearCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public ImageSelectorClickClearCoroutine(View view, Continuation continuation, ImageSelectorDialog imageSelectorDialog) {
        // Arity 2 matches the scope-and-continuation pair that invoke receives.
        super(2, continuation);
        this.target = view;
        this.imageSelector = imageSelectorDialog;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ImageSelectorClickClearCoroutine(this.target, continuation, this.imageSelector);
    }
}
