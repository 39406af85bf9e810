package app.chat.voice;

import android.view.View;

import pub.fury.im.widget.MessageAvatar;

/** Runs the model's avatar click action for a tap on the sender avatar. */
@uc.e_2(
        c = "pub.fury.im.scaffold.message.epoxy.AskGiftMessageModel$bind$lambda$3$$inlined$OnClick$default$1$1",
        f = "AskGiftMessageModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class AskGiftClickCoroutine extends uc.i_2 implements ad.p_2 {
    public final View view;
    public final AskGiftMessageModelBase model;


    // Calls qb.c_2.x on the incoming result first. Then it hands the avatar to the model's
    // clickAction. When no clickAction is set, the tap does nothing.
    @Override
    public final Object n(Object result) {
        qb.c_2.x(result);
        // The stored view must be a MessageAvatar, or this cast fails.
        MessageAvatar avatar = (MessageAvatar)this.view;
        ad.l_2 clickAction = this.model.clickAction;
        if (clickAction != null) {
            clickAction.m(avatar);
        }

        return pc.m_2.a;
    }

    // Each launch gets a new instance bound to the same view and model, so no state carries over
    // between runs.
    @Override
    public final sc.d_2<pc.m_2> g(Object value, sc.d_2<?> completion) {

        AskGiftClickCoroutine coroutine = new AskGiftClickCoroutine(this.view, completion, model);
        return (sc.d_2)coroutine;
    }

    @Override
    public final Object z(Object p1, Object p2) {
        return ((AskGiftClickCoroutine)(Object)
                this.g(p1, (sc.d_2)p2)).n(pc.m_2.a);
    }

    public AskGiftClickCoroutine(View view, sc.d_2 completion, AskGiftMessageModelBase model) {
        super(2, completion);
        this.view = view;
        this.model = model;
    }
}
