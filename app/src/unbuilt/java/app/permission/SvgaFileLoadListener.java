package app.permission;

import bd.Intrinsics;
import com.opensource.svgaplayer.SVGAImageView;
import ad.Function0;
import ad.Function1;
import pc.Unit;
import ta.SvgaParser;
import ta.VideoItem;

/**
 * Parse completion for asset loads. With preloadOnly, the item goes to onLoaded and the view is
 * untouched. Otherwise the item is set on the view and onLoaded receives null.
 */
public final class SvgaFileLoadListener implements SvgaParser.ParseCompletion {
    public final boolean preloadOnly;
    public final Function1<VideoItem, Unit> onLoaded;

    public final SVGAImageView svgaView;

    public final Function0<Unit> errorCallback;

    public SvgaFileLoadListener(boolean preloadOnly, Function1<? super VideoItem, Unit> onLoaded, SVGAImageView svgaView, Function0<Unit> errorCallback) {
        this.preloadOnly = preloadOnly;
        this.onLoaded = (Function1<VideoItem, Unit>) onLoaded;
        this.svgaView = svgaView;
        this.errorCallback = errorCallback;
    }

    @Override
    public final void onVideoItemLoaded(VideoItem videoItem) {
        Intrinsics.checkNotNullParameter(videoItem, "");
        if (this.preloadOnly) {
            Function1 onLoaded = this.onLoaded;
            if (onLoaded != null) {
                onLoaded.invoke(videoItem);
            }

        } else {
            SVGAImageView svgaView = this.svgaView;
            svgaView.setVideoItem(videoItem);
            svgaView.e();
            Function1 onLoaded = this.onLoaded;
            if (onLoaded != null) {
                onLoaded.invoke(null);
            }

        }
    }

    @Override
    public final void onError() {
        // Errors reach errorCallback only. SvgaHelper.loadAsset passes null, so asset errors go
        // unreported.
        Function0 errorCallback = this.errorCallback;
        if (errorCallback != null) {
            errorCallback.invoke();
        }

    }
}
