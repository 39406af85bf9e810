package app.chat.voice;

import ad.l_2;
import ad.p_2;
import android.view.View;
import app.coroutines.c0_2;
import pc.m_2;
import pub.fury.im.widget.MessageAvatar;
import qb.c_2;
import sc.d_2;
import uc.e_2;
import uc.i_2;

@e_2(c = "pub.fury.im.scaffold.message.epoxy.NameCardMessageModel$bind$lambda$2$$inlined$OnClick$default$1$1", f = "NameCardMessageModel.kt", l = {}, m = "invokeSuspend")
public final class AvatarClickAction extends i_2 implements p_2 {
    public final View view;
    public final NameCardMessageModel model;

    public AvatarClickAction(View view, d_2 continuation, NameCardMessageModel model) {
        super(2, continuation);
        this.view = view;
        this.model = model;
    }

    @Override
    public final d_2<m_2> g(Object completion, d_2<?> continuation) {
        // Each launch gets its own instance tied to the given continuation, carrying the same view
        // and model.
        return (d_2<m_2>) (d_2) new AvatarClickAction(this.view, continuation, this.model);
    }

    @Override
    public final Object z(Object obj, Object obj2) {
        return ((AvatarClickAction) (Object) g((c0_2) obj, (d_2) obj2)).n(m_2.a);
    }

    @Override
    public final Object n(Object obj) {
        c_2.x(obj);
        // The listener that starts this is built with a MessageAvatar, so the cast holds.
        MessageAvatar messageAvatar = (MessageAvatar) this.view;
        l_2<? super View, m_2> function1 = this.model.onAvatarClick;
        if (function1 != null) {
            // The callback is read when the coroutine runs, not when the row was bound.
            function1.m(messageAvatar);
        }
        return m_2.a;
    }
}
