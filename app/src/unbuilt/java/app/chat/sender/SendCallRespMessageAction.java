package app.chat.sender;

import ad.a_2;
import ad.l_2;

import pc.m_2;

import sc.d_2;

import uc.e_2;
import uc.i_2;

import qb.c_2;

@e_2(
        c = "pub.fury.im.scaffold.message.ChatMessageSender$sendCallRespMessage$1",
        f = "ChatMessageSender.kt",
        l = {},
        m = "invokeSuspend"
)
@SuppressWarnings({ "unchecked", "RedundantCast", "unused", "unused" })
public final class SendCallRespMessageAction extends i_2 implements l_2 {
    public final a_2<m_2> onSent;

    public SendCallRespMessageAction(a_2<m_2> function0, d_2<? super SendCallRespMessageAction> completion) {
        super(1, (d_2) completion);
        this.onSent = function0;
    }

    @Override
    public final Object m(Object p1) {
        d_2 completion = (d_2) p1;
        // Each call runs a fresh instance bound to the given completion.
        return new SendCallRespMessageAction(this.onSent, completion).n(m_2.a);
    }

    @Override
    public final Object n(Object obj) {
        c_2.x(obj);
        a_2<m_2> it = onSent;
        // When onSent is null, nothing is called and the action still completes.
        if (it != null) {
            it.C();
        }
        return m_2.a;
    }
}
