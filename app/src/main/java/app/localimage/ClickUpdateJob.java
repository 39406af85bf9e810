/*
 * Coroutine body that ClickListener launches for a tapped gallery cell. It runs the cell model's
 * clickListener, which ModelsBuilder sets to an ImageSelectAction, and then returns. create copies
 * targetView and model into a new instance bound to the given completion. invoke starts that copy
 * with Unit as the resume value.
 */
package app.localimage;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import android.view.View;
import android.widget.ImageView;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

@DebugMetadata(
        c = "cn.jalvatra.android.widget.imgs.GalleryItemView$bind$lambda$1$$inlined$OnClick$default$1$1",
        f = "GalleryItemView.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ClickUpdateJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final View targetView;
    public final GalleryItemModel model;

    @Override
    public final Object invokeSuspend(Object result) {
        // Any failure delivered as the resume value is rethrown here, before the action runs.
        ResultKt.throwOnFailure(result);
        ImageView view = (ImageView) targetView;
        Function0<Unit> clickListener = model.clickListener;
        // A model with no action set ignores the tap instead of throwing.
        if (clickListener != null) {
            // This runs on the main dispatcher, because ClickListener launches the job in
            // MainScope.
            clickListener.invoke();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ClickUpdateJob) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public ClickUpdateJob(final View targetView, final Continuation completion, final GalleryItemModel model) {
        super(2, completion);
        this.targetView = targetView;
        this.model = model;
    }

    @Override
    public final Continuation<Unit> create(Object value, final Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ClickUpdateJob(targetView, completion, model);
    }
}
