/*
 * Runs a tap on the say-hi animation view as a coroutine without suspension points, launched by
 * VideoClickListener. The model's playFromStart, read at run time, picks the branch: true calls
 * onVideoClick, then sets the loop count to 1 and calls e() on the view, while false calls only
 * onPhotoClick. Those two callbacks are the ones applyBuilderFields copied from onSayHi and
 * onChat. invoke and create build a fresh instance with the same view and model for each start.
 */
package app.home.models;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import android.view.View;

import com.opensource.svgaplayer.SVGAImageView;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.features.kingkong.local.epoxy.MatchWithPhotoEpoxyModel$bind$lambda$8$$inlined$OnClick$default$1$1", f = "MatchWithPhotoEpoxyModel.kt", l = {}, m = "invokeSuspend")
public final class VideoClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final View view;
    public final MatchWithPhotoEpoxyModel model;


    @Override
    public final Object invokeSuspend(Object rawResult) {
        ResultKt.throwOnFailure(rawResult);

        // The cast holds because VideoClickListener's constructor only accepts SVGAImageView.
        SVGAImageView svgaView = (SVGAImageView) view;
        MatchWithPhotoEpoxyModel self = model;
        boolean shouldPlayVideo = self.playFromStart;

        if (shouldPlayVideo) {
            Function0<Unit> onVideoClick = self.onVideoClick;
            if (onVideoClick != null) {
                onVideoClick.invoke();
            }
            // The callback runs before the view work, so an exception thrown by it skips setLoops
            // and e().
            svgaView.setLoops(1);
            svgaView.e();
        } else {

            Function0<Unit> onPhotoClick = self.onPhotoClick;
            if (onPhotoClick != null) {
                onPhotoClick.invoke();
            }
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object firstParam, Object secondParam) {
        CoroutineScope scope = (CoroutineScope) firstParam;
        Continuation completion = (Continuation) secondParam;
        VideoClickCoroutine coroutine = (VideoClickCoroutine) (Object) create(scope, completion);
        Unit result = Unit.INSTANCE;
        return coroutine.invokeSuspend(result);
    }
    public VideoClickCoroutine(View view, Continuation continuation,  MatchWithPhotoEpoxyModel model) {
        super(2, continuation);
        this.model = model;
        this.view = view;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new VideoClickCoroutine(view, completion, model);
    }

}
