package app.chat.voice;

import android.view.View;

import pub.fury.im.widget.MessageAvatar;

/** Runs the model's avatar click action for a tap on the sender avatar. */
@uc.e_2(
        c = "pub.fury.im.scaffold.message.epoxy.HiMessageModel$bind$$inlined$OnClick$default$1$1",
        f = "HiMessageModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class HiClickCoroutine extends uc.i_2 implements ad.p_2 {
    public final View view;
    public final HiMessageModelBase model;

    // Calls qb.c_2.x on the result first. Then it runs the model's clickAction with the avatar. A
    // missing action means the tap does nothing.
    @Override
    public final Object n(Object result) {
        qb.c_2.x(result);
        // The view passed in must be a MessageAvatar, or this cast throws.
        MessageAvatar avatar = (MessageAvatar)this.view;
        ad.l_2 clickAction = this.model.clickAction;
        if (clickAction != null) {
            clickAction.m(avatar);
        }
        return pc.m_2.a;
    }

    @Override
    public final Object z(Object p1, Object p2) {
        return ((HiClickCoroutine)(Object)
                this.g(p1, (sc.d_2)p2)).n(pc.m_2.a);
    }

    // Each call builds a new instance on the same view and model, so runs never share state.
    @Override
    public final sc.d_2<pc.m_2> g(Object value, sc.d_2<?> completion) {

        HiClickCoroutine coroutine = new HiClickCoroutine(
                this.view, completion, model);
        return (sc.d_2)coroutine;
    }

    public HiClickCoroutine(View view, sc.d_2 completion, HiMessageModelBase model) {
        super(2, completion);
        this.view = view;
        this.model = model;
    }
}
