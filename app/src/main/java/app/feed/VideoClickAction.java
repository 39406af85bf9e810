/*
 * The coroutine body behind a tap on the say-hi animation, started by VideoClickListener. When it
 * runs, it calls onVideoPause if videoPlaying is true and onVideoPlay otherwise, skipping a null
 * callback. It then finishes with Unit. Each launch gets a fresh instance from create, which
 * carries the same view and model.
 */
package app.feed;

import android.view.View;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "cn.jalvatra.android.features.kingkong.feed.DiscoverFeedViewModel$bind$lambda$9$lambda$8$$inlined$OnClick$default$1$1", f = "DiscoverFeedController.kt", l = {}, m = "invokeSuspend")
public final class VideoClickAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View view;
    public final DiscoverFeedModel model;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The choice depends on videoPlaying at tap time. This action never changes the field, so
        // the next tap only reverses it once the model is bound again with a new value.
        if (model.videoPlaying) {
            Function0<Unit> function0 = model.onVideoPause;
            if (function0 != null) {
                function0.invoke();
            }
        } else {
            Function0<Unit> function0 = model.onVideoPlay;
            if (function0 != null) {
                function0.invoke();
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VideoClickAction) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public VideoClickAction(View view, Continuation continuation, DiscoverFeedModel model) {
        super(2, continuation);
        this.view = view;
        this.model = model;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is ignored. The new instance keeps this view and model and binds to
        // the given continuation.
        return (Continuation<Unit>) (Continuation) new VideoClickAction(view, continuation, model);
    }
}
