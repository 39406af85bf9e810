/*
 * Coroutine body launched by the album row's click: it closes the image selector with choice 2
 * through selectPhoto, which passes it on to publishResult. It never suspends, so one
 * invokeSuspend call runs it to completion.
 */
package app.dialog;

import android.view.View;
import android.widget.LinearLayout;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "cn.jalvatra.android.widget.dialog.ImageSelector$onViewCreated$$inlined$OnClick$default$2$1", f = "ImageSelector.kt", l = {}, m = "invokeSuspend")
public final class ImageSelectorClickTwoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final View target;
    public final ImageSelectorDialog imageSelector;

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume value; a normal start passes Unit.
        ResultKt.throwOnFailure(obj);
        // the clicked view is expected to be a LinearLayout
        LinearLayout layout = (LinearLayout) this.target;
        // Choice 2 is the value for the album row; selectPhoto sends it unchanged to
        // publishResult.
        Integer integer = new Integer(2);
        int i = ImageSelectorDialog.DEFAULT_SELECTION;
        this.imageSelector.selectPhoto(integer);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create copies target and imageSelector into an instance tied to the continuation, which
        // then runs with Unit.
        return ((ImageSelectorClickTwoCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public ImageSelectorClickTwoCoroutine(View view, Continuation continuation, ImageSelectorDialog imageSelectorDialog) {
        // Arity 2 matches the scope-and-continuation pair that invoke receives.
        super(2, continuation);
        this.target = view;
        this.imageSelector = imageSelectorDialog;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ImageSelectorClickTwoCoroutine(this.target, continuation, this.imageSelector);
    }
}
