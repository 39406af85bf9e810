package app.chat.voice;

import android.view.View;

import app.ui4.ViewAnimationsKt;
import app.coroutines.c0_2;
import pub.fury.im.widget.MessageVoiceText;

@uc.e_2(c = "pub.fury.im.scaffold.message.epoxy.VoiceMessageModel$bind$lambda$5$lambda$4$$inlined$OnClick$default$1$1", f = "VoiceMessageModel.kt", l = {}, m = "invokeSuspend")
public final class VoiceMessageClickCoroutine extends uc.i_2 implements ad.p_2 {
    public final View view;
    public final VoiceMessageModel.VoiceMessageHolder holder;
    public final VoiceMessageModel model;

    public VoiceMessageClickCoroutine(View view, sc.d_2 completion, VoiceMessageModel.VoiceMessageHolder holder,
                                      VoiceMessageModel model) {
        super(2, completion);
        this.view = view;
        this.holder = holder;
        this.model = model;
    }

    @Override
    public final Object n(Object obj) {
        qb.c_2.x(obj);
        MessageVoiceText it = (MessageVoiceText) this.view;
        // holder is the one captured at bind, so the faded badge belongs to the tapped row. A null
        // badge throws before onMessageClick runs.
        View badge = this.holder.badge;
        if (badge != null) {
            ViewAnimationsKt.fadeOutDefault(badge);
            // onMessageClick is read when the tap runs, so a handler set after bind still fires.
            // With a null handler, only the fade happens.
            ad.a_2<pc.m_2> onMessageClick = this.model.onMessageClick;
            if (onMessageClick != null) {
                onMessageClick.C();
            }
            return pc.m_2.a;
        }
        bd.k_2.m("badge");
        throw null;
    }

    @Override
    public final Object z(Object o, Object o1) {
        // Builds a fresh instance through g, which carries over view, holder and model, and runs
        // its body at once.
        return ((VoiceMessageClickCoroutine) (Object) g((c0_2) o, (sc.d_2<?>) o1)).n(pc.m_2.a);
    }

    @Override
    public final sc.d_2<pc.m_2> g(Object o, sc.d_2<?> completion) {
        return (sc.d_2<pc.m_2>) (sc.d_2) new VoiceMessageClickCoroutine(view, completion, holder, model);
    }
}
