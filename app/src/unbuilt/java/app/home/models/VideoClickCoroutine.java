package app.home.models;

import ad.Function0;
import ad.Function2;

import android.view.View;

import com.opensource.svgaplayer.SVGAImageView;

import app.coroutines.CoroutineScope;
import pc.Unit;
import sc.Continuation;
import uc.DebugMetadata;
import uc.SuspendLambda;

@DebugMetadata(c = "cn.jalvatra.android.features.kingkong.local.epoxy.MatchWithPhotoEpoxyModel$bind$lambda$8$$inlined$OnClick$default$1$1", f = "MatchWithPhotoEpoxyModel.kt", l = {}, m = "invokeSuspend")
public final class VideoClickCoroutine extends SuspendLambda implements Function2 {

    public final View view;
    public final MatchWithPhotoEpoxyModel model;


    @Override
    public final Object n(Object rawResult) {
        qb.c_2.x(rawResult);

        SVGAImageView svgaView = (SVGAImageView) view;
        MatchWithPhotoEpoxyModel self = model;
        // When true, onVideoClick runs and then the effect plays exactly once. When false, only
        // onPhotoClick runs. A null callback is skipped, but playback still happens in the true
        // case.
        boolean shouldPlayVideo = self.playFromStart;

        if (shouldPlayVideo) {
            Function0<Unit> onVideoClick = self.onVideoClick;
            if (onVideoClick != null) {
                onVideoClick.C();
            }
            svgaView.setLoops(1);
            svgaView.e();
        } else {

            Function0<Unit> onPhotoClick = self.onPhotoClick;
            if (onPhotoClick != null) {
                onPhotoClick.C();
            }
        }

        return Unit.a;
    }

    // Builds a fresh instance through g for this scope and completion, then runs its body with
    // Unit.
    @Override
    public final Object z(Object firstParam, Object secondParam) {
        CoroutineScope scope = (CoroutineScope) firstParam;
        Continuation completion = (Continuation) secondParam;
        VideoClickCoroutine coroutine = (VideoClickCoroutine) (Object) g(scope, completion);
        Unit result = Unit.a;
        return coroutine.n(result);
    }
    // The listener passes a null continuation here. The real completion is supplied later through
    // g.
    public VideoClickCoroutine(View view, Continuation continuation,  MatchWithPhotoEpoxyModel model) {
        super(2, continuation);
        this.model = model;
        this.view = view;
    }

    // Each launch gets its own instance that carries the same view and model.
    @Override
    public final Continuation<Unit> g(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new VideoClickCoroutine(view, completion, model);
    }

}
