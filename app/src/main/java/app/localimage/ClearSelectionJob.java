/*
 * Coroutine body that SelectionClickListener runs when the close view is tapped: it hands null to
 * the fragment's publishResult and then finishes. create builds a fresh copy of this job tied to
 * the given completion. invoke runs that copy's invokeSuspend with Unit, which is how the
 * coroutine launcher starts the job.
 */
package app.localimage;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import android.view.View;
import android.widget.ImageView;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "cn.jalvatra.android.widget.imgs.GallerySelector$onViewCreated$$inlined$OnClick$default$1$1", f = "GallerySelector.kt", l = {}, m = "invokeSuspend")
public final class ClearSelectionJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View targetView;
    public final GallerySelectorFragment fragment;

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure that arrives as the resume value is rethrown here, before anything is
        // published.
        ResultKt.throwOnFailure(result);
        ImageView view = (ImageView) targetView;
        // Null sets this path apart from ImageSelectAction, which publishes the image's URI
        // instead.
        fragment.publishResult(null);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ClearSelectionJob) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public ClearSelectionJob(final View targetView, final Continuation completion, final GallerySelectorFragment fragment) {
        super(2, completion);
        this.targetView = targetView;
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, final Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ClearSelectionJob(targetView, completion, fragment);
    }
}
