/*
 * The callback for the asynchronous say-hi asset load. It sets the loaded animation on the
 * holder's view and then has the model apply its play state, so the frame matches videoPlaying
 * once the animation is present.
 */
package app.feed;

import com.opensource.svgaplayer.SVGAImageView;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import com.opensource.svgaplayer.SVGAVideoEntity;
import kotlin.Unit;

public final class VideoItemCallback extends Lambda implements Function1 {
    public final DiscoverFeedModel controller;
    public final FeedThumbUpHolder holder;

    @Override
    public final Object invoke(Object obj) {
        SVGAVideoEntity videoItem = (SVGAVideoEntity) obj;
        FeedThumbUpHolder holder = this.holder;
        // A null entity leaves the view's current animation as it is, but the play state is still
        // applied below.
        if (videoItem != null) {
            holder.getSayhiBtn().setVideoItem(videoItem);
        }
        SVGAImageView view = holder.getSayhiBtn();
        // The tag set in bind usually already holds this effectId, so the seek may be skipped when
        // b is set on the view.
        controller.applyVideoState(view);
        return Unit.INSTANCE;
    }

    public VideoItemCallback(DiscoverFeedModel controller, FeedThumbUpHolder holder) {
        super(1);
        this.controller = controller;
        this.holder = holder;
    }
}
