/*
 * Runs when the say-hi animation asset finishes loading. It installs the loaded video on the
 * holder's SVGA view, then reapplies the model's playSvgaEffect so the progress matches the row's
 * state.
 */
package app.relationship;

import com.opensource.svgaplayer.SVGAImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.opensource.svgaplayer.SVGAVideoEntity;

public final class SvgaLoadCallback extends Lambda implements Function1 {
    public final FriendEpoxyModel model;
    public final FriendViewHolder holder;

    @Override
    public final Object invoke(Object object0) {
        SVGAVideoEntity videoItem = (SVGAVideoEntity) object0;
        FriendViewHolder friendViewHolder = this.holder;
        // A null result skips setVideoItem, but playSvgaEffect still runs on whatever the view
        // already holds.
        if (videoItem != null) {
            friendViewHolder.getSayHiEffectSvgaView().setVideoItem(videoItem);
        }
        SVGAImageView svgaView = friendViewHolder.getSayHiEffectSvgaView();
        this.model.playSvgaEffect(svgaView);
        return Unit.INSTANCE;
    }

    public SvgaLoadCallback(FriendEpoxyModel model, FriendViewHolder friendViewHolder) {
        super(1);
        this.model = model;
        this.holder = friendViewHolder;
    }
}
