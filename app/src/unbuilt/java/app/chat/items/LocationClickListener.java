package app.chat.items;

import android.view.View;

/**
 * Same 500 ms click guard as DebouncedAvatarClickListener; the model's onItemClick receives the
 * stored view.
 */
public final class LocationClickListener implements View.OnClickListener {

    public final View clickView;

    public final View avatarView;

    public final LocationRespModel model;

    public LocationClickListener(View clickView, View avatarView, LocationRespModel model) {
        this.clickView = clickView;
        this.avatarView = avatarView;
        this.model = model;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Disabled before launch so taps within 500 ms are ignored. It is re-enabled after 500 ms
        // whatever the action's outcome.
        clickView.setClickable(false);
        bb.a_2.j(
            qb.c_2.b(),
            null,
            new LocationClickAction(avatarView, null, model),
            3
        );
        clickView.postDelayed(new Runnable() {
            @Override
            public final void run() {
                clickView.setClickable(true);
            }
        }, 500L);
    }

    @uc.e_2(c = "cn.jalvatra.android.features.session.msg.ttui.TTUISwitchLocResp$bindData$$inlined$OnClick$default$1$1", f = "TTUISwitchLocResp.kt", l = {}, m = "invokeSuspend")
    public static final class LocationClickAction extends uc.i_2 implements ad.p_2<kd.c0_2, sc.d_2<? super pc.m_2>, Object> {

        public final View avatarView;

        public final LocationRespModel model;

        public LocationClickAction(View avatarView, sc.d_2 continuation, LocationRespModel model) {
            super(2, continuation);
            this.avatarView = avatarView;
            this.model = model;
        }

        // Each call builds a fresh copy bound to the given continuation.
        @Override
        public final sc.d_2<pc.m_2> g(Object obj, sc.d_2<?> continuation) {
            return (sc.d_2<pc.m_2>) (sc.d_2) new LocationClickAction(avatarView, continuation, model);
        }

        @Override
        public final Object z(kd.c0_2 coroutineScope, sc.d_2<? super pc.m_2> continuation) {
            return ((LocationClickAction) g(coroutineScope, continuation)).n(pc.m_2.a);
        }

        @Override
        public final Object n(Object obj) {
            qb.c_2.x(obj);
            // Does nothing without a listener. LocationRespModel passes the content view here, so
            // the listener gets the content view rather than the avatar.
            ad.l_2 listener = model.onItemClick;
            if (listener != null) {
                listener.m(avatarView);
            }
            return pc.m_2.a;
        }
    }
}
