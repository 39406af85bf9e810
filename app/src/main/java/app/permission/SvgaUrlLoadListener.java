package app.permission;

import kotlin.jvm.internal.Intrinsics;
import com.opensource.svgaplayer.SVGAImageView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

public final class SvgaUrlLoadListener implements SVGAParser.ParseCompletion {
    /**
     * SvgaHelper.loadUrl always passes false, so URL loads go to the display branch.
     */
    public final boolean preloadOnly;
    public final Function1<SVGAVideoEntity, Unit> onLoaded;

    public final SVGAImageView svgaView;

    /**
     * Comes from loadUrl's onError, which bit 4 of its defaultsMask clears to null.
     */
    public final Function0<Unit> errorCallback;

    public SvgaUrlLoadListener(boolean preloadOnly, Function1<? super SVGAVideoEntity, Unit> onLoaded, SVGAImageView svgaView, Function0<Unit> errorCallback) {
        this.preloadOnly = preloadOnly;
        this.onLoaded = (Function1<SVGAVideoEntity, Unit>) onLoaded;
        this.svgaView = svgaView;
        this.errorCallback = errorCallback;
    }

    @Override
    public final void onComplete(SVGAVideoEntity videoItem) {
        Intrinsics.checkNotNullParameter(videoItem, "");
        // When true, only the callback receives the entity; otherwise onLoaded gets null after the
        // view is updated.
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
