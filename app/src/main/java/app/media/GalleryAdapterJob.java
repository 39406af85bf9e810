/*
 * Suspend block handed to the gallery adapter; each run, started with a View argument, calls
 * clearHistory on its GalleryFragment. invoke builds a fresh copy through create and runs it
 * straight away, so runs share no state, and the View passed in is not kept.
 */
package app.media;

import android.view.View;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "cn.jalvatra.android.widget.Gallery$adapter$2$1", f = "Gallery.kt", l = {}, m = "invokeSuspend")
public final class GalleryAdapterJob extends SuspendLambda implements Function2<View, Continuation<? super Unit>, Object> {
    public final GalleryFragment gallery;

    public GalleryAdapterJob(GalleryFragment galleryFragment, Continuation<? super GalleryAdapterJob> continuation) {
        super(2, (Continuation) continuation);
        this.gallery = galleryFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GalleryAdapterJob(this.gallery, (Continuation) continuation);
    }

    @Override
    public final Object invoke(View view, Continuation<? super Unit> continuation) {
        return ((GalleryAdapterJob) (Object) create(view, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the block was resumed with a failure, before the fragment is touched.
        ResultKt.throwOnFailure(obj);
        this.gallery.clearHistory();
        return Unit.INSTANCE;
    }
}
