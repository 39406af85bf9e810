package app.chat.items;

import android.view.View;

import pub.fury.im.widget.MessageAvatar;

/**
 * Avatar click handler that runs the avatar action and ignores more clicks on the same view for
 * 500 ms.
 */
public final class DebouncedAvatarClickListener implements View.OnClickListener {

    public final View clickView;

    public final View avatarView;

    public final BaseAvatarModel model;

    public final TTItemAvatarUI holder;

    public DebouncedAvatarClickListener(MessageAvatar clickView, MessageAvatar avatarView, BaseAvatarModel model, TTItemAvatarUI holder) {
        this.clickView = clickView;
        this.avatarView = avatarView;
        this.model = model;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Disabled before the action is launched, so a second tap inside the window cannot start a
        // duplicate action.
        clickView.setClickable(false);
        bb.a_2.j(
            qb.c_2.b(),
            null,
            new AvatarClickAction(avatarView, null, model, holder),
            3
        );
        // Clickability comes back after 500 ms whatever the action does, because the action is not
        // awaited.
        clickView.postDelayed(new Runnable() {
            @Override
            public final void run() {
                clickView.setClickable(true);
            }
        }, 500L);
    }

    @uc.e_2(c = "cn.jalvatra.android.features.session.msg.ttui.TTItemAvatarUILC$bind$lambda$2$$inlined$OnClick$default$1$1", f = "TTItemUILC.kt", l = {}, m = "invokeSuspend")
    public static final class AvatarClickAction extends uc.i_2 implements ad.p_2<kd.c0_2, sc.d_2<? super pc.m_2>, Object> {

        public final View avatarView;

        public final BaseAvatarModel model;

        public final TTItemAvatarUI holder;

        public AvatarClickAction(View avatarView, sc.d_2 continuation, BaseAvatarModel model, TTItemAvatarUI holder) {
            super(2, continuation);
            this.avatarView = avatarView;
            this.model = model;
            this.holder = holder;
        }

        @Override
        public final sc.d_2<pc.m_2> g(Object obj, sc.d_2<?> continuation) {
            // Each call builds a fresh copy bound to the given continuation, with the same view,
            // model and holder.
            return (sc.d_2<pc.m_2>) (sc.d_2) new AvatarClickAction(avatarView, continuation, model, holder);
        }

        @Override
        public final Object z(kd.c0_2 coroutineScope, sc.d_2<? super pc.m_2> continuation) {
            return ((AvatarClickAction) g(coroutineScope, continuation)).n(pc.m_2.a);
        }

        // Casts avatarView to MessageAvatar, which throws if another view type was stored. Does
        // nothing when the model has no onItemClick listener.
        @Override
        public final Object n(Object obj) {
            qb.c_2.x(obj);
            MessageAvatar avatar = (MessageAvatar) avatarView;
            ad.l_2 listener = model.onItemClick;
            if (listener != null) {
                listener.m(avatar);
            }
            return pc.m_2.a;
        }
    }
}
