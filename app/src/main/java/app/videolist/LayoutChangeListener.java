/*
 * One-shot layout listener that starts autoplay in the given recycler view through
 * VideoListFragment.playRandomVisibleVideo on the first layout pass after it is attached.
 */
package app.videolist;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final VideoListFragment fragment;
    public final EpoxyRecyclerView recyclerView;
    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Detaching before acting keeps later layout passes from choosing and starting another
        // video.
        view.removeOnLayoutChangeListener(this);
        VideoListFragment videoListFragment2 = this.fragment;
        VideoListFragment.playRandomVisibleVideo(videoListFragment2, this.recyclerView);
    }
    public LayoutChangeListener(VideoListFragment videoListFragment, EpoxyRecyclerView epoxyRecyclerView) {
        this.fragment = videoListFragment;
        this.recyclerView = epoxyRecyclerView;
    }
}
