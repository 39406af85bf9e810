package app.chat.voice;

import android.view.View;

import app.coroutines.c0_2;
import pub.fury.im.widget.MessageAvatar;

@uc.e_2(c = "pub.fury.im.scaffold.message.epoxy.VoiceCallMessageModel$bind$lambda$2$$inlined$OnClick$default$1$1", f = "VoiceCallMessageModel.kt", l = {}, m = "invokeSuspend")
public final class AvatarClickCoroutine extends uc.i_2 implements ad.p_2 {
    public final View view;

    public final VoiceCallMessageModel model;

    @Override
    public final Object n(Object obj) {
        qb.c_2.x(obj);
        View v = view;
        // view must be a MessageAvatar, or this cast throws.
        MessageAvatar view2 = (MessageAvatar) v;
        ad.l_2<? super View, pc.m_2> clickAction = model.clickAction;
        // With no handler set, the tap does nothing.
        if (clickAction != null) {
            clickAction.m(view2);
        }
        return pc.m_2.a;
    }

    @Override
    public final Object z(Object o, Object o1) {
        return ((AvatarClickCoroutine) (Object) g((c0_2) o, (sc.d_2<?>) o1)).n(pc.m_2.a);
    }

    public AvatarClickCoroutine(View view, sc.d_2 completion, VoiceCallMessageModel model) {
        super(2, completion);
        this.view = view;
        this.model = model;
    }

    @Override
    public final sc.d_2<pc.m_2> g(Object o, sc.d_2<?> completion) {
        return (sc.d_2<pc.m_2>) (sc.d_2) new AvatarClickCoroutine(view, completion, model);
    }
}
