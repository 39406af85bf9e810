/*
 * Receives the result of loading the say-hi SVGA asset for one card and its holder. A non-null
 * entity is set as the view's video item, and a null one is skipped. refreshSvgaView runs in both
 * cases, so the view's tag and frame follow the card's current state.
 */
package app.home.models;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import com.opensource.svgaplayer.SVGAImageView;

import kotlin.Unit;
import com.opensource.svgaplayer.SVGAVideoEntity;

public final class VideoLoadedCallback extends Lambda implements Function1 {
    public final MatchWithPhotoEpoxyModel model;
    public final MatchWithPhotoHolder holder;

    @Override
    public final Object invoke(Object firstParam) {
        SVGAVideoEntity videoEntity = (SVGAVideoEntity) firstParam;

        if (null != videoEntity) {
            SVGAImageView view = holder.getSayHiEffectSvgaView();
            view.setVideoItem(videoEntity);
        }

        // Placed after the null test, so the frame is still set when loading returned nothing.
        SVGAImageView view = holder.getSayHiEffectSvgaView();
        model.refreshSvgaView(view);
        return Unit.INSTANCE;
    }

    public VideoLoadedCallback( MatchWithPhotoEpoxyModel model,  MatchWithPhotoHolder holder) {
        super(1);
        this.model = model;
        this.holder = holder;
    }
}
