/*
 * Callback passed to SvgaHelper.loadAsset when a row attaches. It receives the loaded
 * SVGAVideoEntity or null and prepares the holder's say-hi view for this model. The view's tag
 * keeps the userId it last showed, so a recycled view can tell when a different user is now bound
 * to it.
 */
package minetia;

import com.opensource.svgaplayer.SVGAImageView;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import com.opensource.svgaplayer.SVGAVideoEntity;
import kotlin.Unit;

public final class SvgaVideoLoadedCallback extends Lambda implements Function1 {

    public final MineTiaWomanModel model;

    public final MineTiaMiniHolder holder;

    public SvgaVideoLoadedCallback(MineTiaWomanModel mineTiaWomanModel, MineTiaMiniHolder mineTiaMiniHolder) {
        super(1);
        this.model = mineTiaWomanModel;
        this.holder = mineTiaMiniHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        SVGAVideoEntity videoItem = (SVGAVideoEntity) obj;
        if (videoItem != null) {
            // On null the earlier video item stays; the tag and loop steps below still run.
            this.holder.getSayhiToChatSvgaImage3().setVideoItem(videoItem);
        }
        SVGAImageView mineTiaWomanAvatarSVGAImage = this.holder.getSayhiToChatSvgaImage3();
        MineTiaWomanModel mineTiaWomanModel = this.model;
        Object tag = mineTiaWomanAvatarSVGAImage.getTag();
        // The old tag is read before it is overwritten. A missing or non-Long tag gives null,
        // which forces the f call below.
        Long l = tag instanceof Long ? (Long) tag : null;
        long userId = mineTiaWomanModel.userId;
        mineTiaWomanAvatarSVGAImage.setTag(Long.valueOf(userId));
        mineTiaWomanAvatarSVGAImage.setLoops(1);
        // Keep a running animation that already belongs to the same user
        if (!mineTiaWomanAvatarSVGAImage.b || l == null || userId != l.longValue()) {
            // Passes 1.0 when chat can start and 0.0 otherwise. For example, userId 7 on a view
            // tagged 9 always reaches this call, whatever b holds.
            mineTiaWomanAvatarSVGAImage.f(mineTiaWomanModel.canStartChat ? 1.0d : 0.0d);
        }
        return Unit.INSTANCE;
    }
}
