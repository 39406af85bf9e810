package app.feed;

import android.view.View;

@uc.e_2(c = "cn.jalvatra.android.features.kingkong.feed.DiscoverFeedViewModel$bind$lambda$9$lambda$8$$inlined$OnClick$default$1$1", f = "DiscoverFeedController.kt", l = {}, m = "invokeSuspend")
public final class VideoClickAction extends uc.i_2 implements ad.p_2 {
    public final View view;
    public final DiscoverFeedModel model;

    @Override
    public final Object n(Object obj) {
        qb.c_2.x(obj);
        if (model.videoPlaying) {
            ad.a_2<pc.m_2> function0 = model.onVideoPause;
            if (function0 != null) {
                function0.C();
            }
        } else {
            ad.a_2<pc.m_2> function0 = model.onVideoPlay;
            if (function0 != null) {
                function0.C();
            }
        }
        return pc.m_2.a;
    }

    @Override
    public final Object z(Object obj, Object obj2) {
        return ((VideoClickAction) (Object) g((kd.c0_2) obj, (sc.d_2) obj2)).n(pc.m_2.a);
    }

    public VideoClickAction(View view, sc.d_2 continuation, DiscoverFeedModel model) {
        super(2, continuation);
        this.view = view;
        this.model = model;
    }

    @Override
    public final sc.d_2<pc.m_2> g(Object obj, sc.d_2<?> continuation) {
        return (sc.d_2<pc.m_2>) (sc.d_2) new VideoClickAction(view, continuation, model);
    }
}
