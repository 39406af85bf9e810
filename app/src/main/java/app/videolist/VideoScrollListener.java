/*
 * Scroll listener for the video list that keeps playback to what is on screen. When scrolling
 * stops, it asks VideoListFragment to play a random visible video. During vertical scrolling under
 * a GridLayoutManager, it releases all videos once the playing item tagged "video_item_tag" leaves
 * the visible range.
 */
package app.videolist;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public final class VideoScrollListener extends RecyclerView.OnScrollListener {
    public final VideoListFragment viewModel;

   @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int state) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // State 0 is RecyclerView's idle state, so a video is picked only after scrolling has
        // settled.
        if (state == 0) {
            VideoListFragment.playRandomVisibleVideo(this.viewModel, recyclerView);
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // A purely horizontal move, with dy equal to 0, skips the range check.
        if (dy == 0) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        LinearLayoutManager linearLayoutManager = null;
        // Only grid layouts are handled; under any other layout manager, scrolling leaves playback
        // alone.
        if (layoutManager instanceof GridLayoutManager) {
            linearLayoutManager = (GridLayoutManager) layoutManager;
        }
        if (linearLayoutManager == null) {
            return;
        }
        int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
        int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
        // A negative play position skips the release, and the tag test leaves alone players
        // started under other tags. For example, with items 4 to 9 visible, position 2 or 11
        // triggers the release but position 6 does not.
        int currentPlayingPosition = GSYVideoManager.instance().playPosition;
        // Release the playing video once it scrolls out of the visible range
        if (currentPlayingPosition >= 0 && Intrinsics.areEqual(GSYVideoManager.instance().playTag, "video_item_tag") && (currentPlayingPosition < firstPosition || currentPlayingPosition > lastPosition)) {
            GSYVideoManager.releaseAllVideos();
        }
    }

    public VideoScrollListener(VideoListFragment videoListFragment) {
        super();
        this.viewModel = videoListFragment;
    }
}
