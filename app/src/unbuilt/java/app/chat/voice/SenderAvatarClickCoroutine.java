package app.chat.voice;

import android.view.View;

import app.coroutines.c0_2;
import pub.fury.im.widget.MessageAvatar;

@uc.e_2(c = "pub.fury.im.scaffold.message.epoxy.VoiceMessageModel$bind$lambda$5$$inlined$OnClick$default$1$1", f = "VoiceMessageModel.kt", l = {}, m = "invokeSuspend")
public final class SenderAvatarClickCoroutine extends uc.i_2 implements ad.p_2 {
    public final View view;
    public final VoiceMessageModel model;

    @Override
    public final Object n(Object obj) {
        qb.c_2.x(obj);
        // view must be a MessageAvatar, or this cast throws.
        MessageAvatar avatar = (MessageAvatar) view;
        ad.l_2<? super View, pc.m_2> clickAction = model.clickAction;
        // clickAction is read when the tap runs. With no handler, the tap does nothing.
        if (clickAction != null) {
            clickAction.m(avatar);
        }
        return pc.m_2.a;
    }

    @Override
    public final Object z(Object o, Object o1) {
        // Builds a fresh instance through g and runs its body at once.
        return ((SenderAvatarClickCoroutine) (Object) g((c0_2) o, (sc.d_2<?>) o1)).n(pc.m_2.a);
    }

    public SenderAvatarClickCoroutine(View view, sc.d_2 completion, VoiceMessageModel model) {
        super(2, completion);
        this.view = view;
        this.model = model;
    }

    @Override
    public final sc.d_2<pc.m_2> g(Object o, sc.d_2<?> completion) {
        return (sc.d_2<pc.m_2>) (sc.d_2) new SenderAvatarClickCoroutine(view, completion, model);
    }
}
