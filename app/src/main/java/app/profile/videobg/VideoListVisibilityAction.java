/*
 * A callback that shows a SmartRefreshLayout only when the local video list it holds has items.
 */
package app.profile.videobg;

import cn.jalvatra.android.features.profile.videobg.LocalVideo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VideoListVisibilityAction extends Lambda implements Function1 {
    public final List<LocalVideo> videos;

    /**
     * The argument must be a SmartRefreshLayout. The list is checked when the callback is invoked:
     * an empty list gives GONE (8), and any item gives VISIBLE (0).
     */
    @Override
    public final Object invoke(final Object obj) {
        ((SmartRefreshLayout) obj).setVisibility(this.videos.isEmpty() ? 8 : 0);
        return Unit.INSTANCE;
    }

    public VideoListVisibilityAction(final List<LocalVideo> list) {
        super(1);
        this.videos = list;
    }
}
