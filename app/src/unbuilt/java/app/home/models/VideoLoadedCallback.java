package app.home.models;

import ad.Function1;

import bd.Lambda;

import com.opensource.svgaplayer.SVGAImageView;

import pc.Unit;
import ta.SVGAVideoEntity;

/**
 * Receives the loaded SVGA entity, which may be null. The entity is installed only when present,
 * but refreshSvgaView runs either way, so the view gets tagged with this model's id even when
 * nothing was loaded.
 */
public final class VideoLoadedCallback extends Lambda implements Function1 {
    public final MatchWithPhotoEpoxyModel model;
    public final MatchWithPhotoHolder holder;

    @Override
    public final Object m(Object firstParam) {
        SVGAVideoEntity videoEntity = (SVGAVideoEntity) firstParam;

        if (null != videoEntity) {
            SVGAImageView view = holder.getSayHiEffectSvgaView();
            view.setVideoItem(videoEntity);
        }

        SVGAImageView view = holder.getSayHiEffectSvgaView();
        model.refreshSvgaView(view);
        return Unit.a;
    }

    public VideoLoadedCallback( MatchWithPhotoEpoxyModel model,  MatchWithPhotoHolder holder) {
        super(1);
        this.model = model;
        this.holder = holder;
    }
}
