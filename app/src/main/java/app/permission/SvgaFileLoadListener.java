/*
 * Receives the outcome of decoding an SVGA asset. In preload mode the decoded entity is only
 * handed to onLoaded. Otherwise it is set on the view, e() is called on the view, and onLoaded is
 * invoked with null, so callers must not expect the entity in that mode. Failures run
 * errorCallback when one is present.
 */
package app.permission;

import kotlin.jvm.internal.Intrinsics;
import com.opensource.svgaplayer.SVGAImageView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

public final class SvgaFileLoadListener implements SVGAParser.ParseCompletion {
    public final boolean preloadOnly;
    public final Function1<SVGAVideoEntity, Unit> onLoaded;

    public final SVGAImageView svgaView;

    /**
     * SvgaHelper.loadAsset passes null here, so decode errors on that path run nothing.
     */
    public final Function0<Unit> errorCallback;

    public SvgaFileLoadListener(boolean preloadOnly, Function1<? super SVGAVideoEntity, Unit> onLoaded, SVGAImageView svgaView, Function0<Unit> errorCallback) {
        this.preloadOnly = preloadOnly;
        this.onLoaded = (Function1<SVGAVideoEntity, Unit>) onLoaded;
        this.svgaView = svgaView;
        this.errorCallback = errorCallback;
    }

    @Override
    public final void onComplete(SVGAVideoEntity videoItem) {
        Intrinsics.checkNotNullParameter(videoItem, "");
        // The view is not touched in this branch; only the callback sees the entity.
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
        Function0 errorCallback = this.errorCallback;
        if (errorCallback != null) {
            errorCallback.invoke();
        }

    }
}
