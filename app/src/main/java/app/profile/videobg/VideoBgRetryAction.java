/*
 * No-argument callback that, when invoked, passes its captured page and video to
 * EditVideoBgPage.valueSetter and returns Unit. It behaves the same as VideoBgUpdateAction.
 */
package app.profile.videobg;

import cn.jalvatra.android.features.profile.videobg.LocalVideo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class VideoBgRetryAction extends Lambda implements Function0 {
    public final EditVideoBgPage this$0;
    public final LocalVideo $video;

    @Override
    public final Object invoke() {
        EditVideoBgPage.valueSetter(this.this$0, this.$video);
        return Unit.INSTANCE;
    }

    public VideoBgRetryAction(EditVideoBgPage page, LocalVideo localVideo) {
        super(0);
        this.this$0 = page;
        this.$video = localVideo;
    }
}
