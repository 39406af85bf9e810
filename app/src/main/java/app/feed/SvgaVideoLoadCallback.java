/*
 * Applies a loaded say-hi animation to a holder. When the entity is non-null it becomes the
 * button's video item, and in both cases the model's updateSvgaState then resyncs the button's
 * tag, loops and state.
 */
package app.feed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.opensource.svgaplayer.SVGAImageView;
import kotlin.Unit;
import com.opensource.svgaplayer.SVGAVideoEntity;

public final class SvgaVideoLoadCallback extends Lambda<Unit> implements Function1<SVGAVideoEntity, Unit> {
    public final FeedThumbUpModel model;
    public final DiscoverFeedViewHolder holder;

    @Override
    public Unit invoke(SVGAVideoEntity entity) {
        SVGAVideoEntity videoItem = entity;

        final DiscoverFeedViewHolder holder = this.holder;
        if (videoItem != null) {
            holder
                    .getSayhiBtn()
                    .setVideoItem(videoItem);
        }

        // Runs even when loading produced null, so the button still follows the model's userId and
        // canStartChat.
        SVGAImageView view = holder.getSayhiBtn();
        model.updateSvgaState(view);

        return Unit.INSTANCE;
    }

    public SvgaVideoLoadCallback(FeedThumbUpModel feedThumbUpModel, DiscoverFeedViewHolder holder) {
        super(1);
        this.model = feedThumbUpModel;
        this.holder = holder;
    }
}
