package app.feed;

import com.opensource.svgaplayer.SVGAImageView;

public final class VideoItemCallback extends bd.l_2 implements ad.l_2 {
    public final DiscoverFeedModel controller;
    public final FeedThumbUpHolder holder;

    @Override
    public final Object m(Object obj) {
        ta.q_2 videoItem = (ta.q_2) obj;
        FeedThumbUpHolder holder = this.holder;
        if (videoItem != null) {
            holder.getSayhiBtn().setVideoItem(videoItem);
        }
        SVGAImageView view = holder.getSayhiBtn();
        controller.applyVideoState(view);
        return pc.m_2.a;
    }

    public VideoItemCallback(DiscoverFeedModel controller, FeedThumbUpHolder holder) {
        super(1);
        this.controller = controller;
        this.holder = holder;
    }
}
