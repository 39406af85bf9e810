package app.chat.voice;

import android.view.View;

import pub.fury.im.widget.MessageAvatar;

/** Runs the model's avatar click action for a tap on the sender avatar. */
@uc.e_2(
        c = "pub.fury.im.scaffold.message.epoxy.GiftMessageModel$bind$lambda$2$$inlined$OnClick$default$1$1",
        f = "GiftMessageModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class GiftClickCoroutine extends uc.i_2 implements ad.p_2 {
    public final View view;
    public final GiftMessageModelBase model;


    // Calls qb.c_2.x on the result first. Then it passes the avatar to the model's clickAction, if
    // one is set. A null action makes the tap a no-op.
    @Override
    public final Object n(Object result) {
        qb.c_2.x(result);
        // The stored view must be a MessageAvatar for this cast to succeed.
        MessageAvatar avatar = (MessageAvatar)this.view;
        ad.l_2 clickAction = this.model.clickAction;
        if (clickAction != null) {
            clickAction.m(avatar);
        }

        return pc.m_2.a;
    }

    // Returns a fresh instance sharing the view and model, so repeated launches never share state.
    @Override
    public final sc.d_2<pc.m_2> g(Object value, sc.d_2<?> completion) {

        GiftClickCoroutine coroutine = new GiftClickCoroutine(
                this.view, completion, this.model);
        return (sc.d_2)coroutine;
    }

    @Override
    public final Object z(Object p1, Object p2) {
        return ((GiftClickCoroutine)(Object)

                this.g(p1, (sc.d_2)p2)).n(pc.m_2.a);
    }

    public GiftClickCoroutine(View view, sc.d_2 completion, GiftMessageModelBase model) {
        super(2, completion);
        this.view = view;
        this.model = model;
    }
}
