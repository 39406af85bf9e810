/*
 * Result callback for the confirm-mode preview that VideoSelectHandler opens. Only a Boolean.TRUE
 * result makes VideoSelectPage publish the captured video; false or null does nothing.
 */
package app.profile.videobg;

import cn.jalvatra.android.features.profile.videobg.LocalVideo;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class VideoSelectConfirmHandler extends Lambda implements Function1 {
    public final LocalVideo $this_requestResult;
    public final VideoSelectPage this$0;

    @Override
    public final Object invoke(Object p0) {
        // A result that is not a Boolean fails the cast with ClassCastException.
        if (Intrinsics.areEqual((Boolean) p0, Boolean.TRUE)) {
            this.this$0.publishResult(this.$this_requestResult);
        }
        return Unit.INSTANCE;
    }

    public VideoSelectConfirmHandler(LocalVideo localVideo, VideoSelectPage page) {
        super(1);
        this.$this_requestResult = localVideo;
        this.this$0 = page;
    }
}
