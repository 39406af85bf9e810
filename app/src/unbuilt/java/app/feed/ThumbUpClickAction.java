package app.feed;

import android.view.View;

@uc.e_2(c = "cn.jalvatra.android.features.kingkong.feed.DiscoverFeedViewModel$bind$lambda$9$$inlined$OnClick$default$2$1", f = "DiscoverFeedController.kt", l = {}, m = "invokeSuspend")
public final class ThumbUpClickAction extends uc.i_2 implements ad.p_2 {
    public final View view;
    public final DiscoverFeedModel model;

    @Override
    public final Object n(Object obj) {
        qb.c_2.x(obj);
        ad.l_2 function1 = model.onThumbUpChanged;
        if (function1 != null) {
            function1.m(Boolean.valueOf(!model.liked));
        }
        return pc.m_2.a;
    }

    @Override
    public final Object z(Object obj, Object obj2) {
        return ((ThumbUpClickAction) (Object) g((kd.c0_2) obj, (sc.d_2) obj2)).n(pc.m_2.a);
    }

    public ThumbUpClickAction(View view, sc.d_2 continuation, DiscoverFeedModel model) {
        super(2, continuation);
        this.view = view;
        this.model = model;
    }

    @Override
    public final sc.d_2<pc.m_2> g(Object obj, sc.d_2<?> continuation) {
        return (sc.d_2<pc.m_2>) (sc.d_2) new ThumbUpClickAction(view, continuation, model);
    }
}
