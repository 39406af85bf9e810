/*
 * Callback that receives a picked LocalVideo on VideoSelectPage. It opens the videoSelectPreview
 * route with the video's uri and confirm set to true and waits for a result.
 * VideoSelectConfirmHandler turns a true result into the page's published result.
 */
package app.profile.videobg;

import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import cn.jalvatra.android.features.profile.videobg.LocalVideo;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.Unit;

public final class VideoSelectHandler extends Lambda implements Function1 {
    public final VideoSelectPage this$0;

    @Override
    public final Object invoke(Object p0) {
        LocalVideo video = (LocalVideo) p0;
        // A null video fails here, before any route is pushed.
        Intrinsics.checkNotNullParameter(video, "$this$$receiver");
        VideoSelectPage page = this.this$0;
        NavigationHost router = ModalRouter.getInstance();
        Pair[] pairs = new Pair[2];
        pairs[0] = new Pair<>("uri", video.getUri());
        pairs[1] = new Pair<>("confirm", Boolean.TRUE);
        NavigationHost.RequestClientCompanion.pushRouteForResult(router, "videoSelectPreview", MapsKt.mapOf(pairs), new VideoSelectConfirmHandler(video, page), 12);
        return Unit.INSTANCE;
    }

    public VideoSelectHandler(VideoSelectPage page) {
        super(1);
        this.this$0 = page;
    }
}
