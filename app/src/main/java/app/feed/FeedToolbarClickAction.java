/*
 * Coroutine body launched by FeedToolbarClickListener when the back button is tapped. It rethrows
 * a failed resume and then calls the page's clearHistory, with no suspension point in between.
 * invoke builds a fresh instance through create before running it, so each launch works on its own
 * copy holding the same view and page.
 */
package app.feed;

import android.view.View;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.features.kingkong.feed.FeedImageGalleryPage$initToolbar$$inlined$OnClick$default$1$1", f = "FeedImageGalleryPage.kt", l = {}, m = "invokeSuspend")
public final class FeedToolbarClickAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final FeedImageGalleryPage page;

    public final View view;


    @Override
    public final Object invokeSuspend(Object $result) {
        // A normal start passes Unit here. Only a failure result stops clearHistory from running.
        ResultKt.throwOnFailure($result);
        this.page.clearHistory();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) { return new FeedToolbarClickAction(this.view, continuation, this.page); }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FeedToolbarClickAction) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public FeedToolbarClickAction(View view, Continuation continuation, FeedImageGalleryPage page) {
        super(2, continuation);
        this.view = view;
        this.page = page;
    }
}
