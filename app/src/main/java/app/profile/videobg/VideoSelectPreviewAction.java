/*
 * Coroutine body launched by LocalVideoClickListener when a video on EditVideoBgPage is tapped. It
 * opens the videoSelectPreview route through the ModalRouter instance with the video's uri and
 * confirm set to false. Unlike the confirm-mode push in VideoSelectHandler, it uses pushRoute
 * rather than pushRouteForResult and registers no handler for a result. There is no suspension
 * point, so the route is pushed within the single step that invoke runs.
 */
package app.profile.videobg;

import android.view.View;

import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import cn.jalvatra.android.features.profile.videobg.LocalVideo;
import kotlin.collections.MapsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.features.profile.videobg.EditVideoBgPage$onVideoSelected$$inlined$OnClick$default$1$1", f = "EditVideoBgPage.kt", l = {}, m = "invokeSuspend")
public final class VideoSelectPreviewAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final EditVideoBgPage page;

    public final View view;

    public final LocalVideo video;


    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        NavigationHost router = ModalRouter.getInstance();
        // The null argument sits where VideoSelectHandler passes its VideoSelectConfirmHandler, so
        // no result callback is attached to this push.
        NavigationHost.RequestClientCompanion.pushRoute(router, "videoSelectPreview", MapsKt.mapOf(new Pair[]{new Pair<>("uri", this.video.getUri()), new Pair<>("confirm", Boolean.FALSE)}), null, 12);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) { return new VideoSelectPreviewAction(this.view, continuation, this.page, this.video); }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke runs a new copy made by create that holds the same view, page and video.
        return ((VideoSelectPreviewAction) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public VideoSelectPreviewAction(View view, Continuation continuation, EditVideoBgPage page, LocalVideo video) {
        super(2, continuation);
        this.view = view;
        this.page = page;
        this.video = video;
    }
}
