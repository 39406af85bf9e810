package app.chat.voice;

import android.view.View;

import app.coroutines.c0_2;

@uc.e_2(c = "pub.fury.im.scaffold.message.epoxy.VoiceCallMessageModel$bind$lambda$2$$inlined$OnClick$default$2$1", f = "VoiceCallMessageModel.kt", l = {}, m = "invokeSuspend")
public final class MessageClickCoroutine extends uc.i_2 implements ad.p_2 {
    public final View view;
    public final VoiceCallMessageModel model;

    @Override
    public final Object n(Object obj) {
        qb.c_2.x(obj);
        ad.l_2<? super View, pc.m_2> onMessageClick = model.onMessageClick;
        if (onMessageClick != null) {
            // The view is passed as it is, with no cast, unlike the avatar variant. With no
            // handler set, the tap does nothing.
            onMessageClick.m(view);
        }
        return pc.m_2.a;
    }

    @Override
    public final Object z(Object o, Object o1) {
        // Builds a fresh instance through g and runs its body at once.
        return ((MessageClickCoroutine) (Object) g((c0_2) o, (sc.d_2<?>) o1)).n(pc.m_2.a);
    }

    public MessageClickCoroutine(View view, sc.d_2 completion, VoiceCallMessageModel model) {
        super(2, completion);
        this.view = view;
        this.model = model;
    }

    @Override
    public final sc.d_2<pc.m_2> g(Object o, sc.d_2<?> completion) {
        return (sc.d_2<pc.m_2>) (sc.d_2) new MessageClickCoroutine(view, completion, model);
    }
}
