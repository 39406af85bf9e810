package app.chat.sender;

import ad.a_2;
import ad.l_2;

import pc.m_2;

import sc.d_2;

import uc.e_2;
import uc.i_2;

import qb.c_2;

@e_2(
        c = "pub.fury.im.scaffold.message.ChatMessageSender$sendImageMessage$3",
        f = "ChatMessageSender.kt",
        l = {},
        m = "invokeSuspend"
)
@SuppressWarnings({ "unchecked", "RedundantCast", "unused", "unused" })
public final class SendImageCompletion extends i_2 implements l_2 {
    public final a_2<m_2> onComplete;

    public SendImageCompletion(a_2<m_2> function0, d_2<? super SendImageCompletion> completion) {
        super(1, (d_2) completion);
        this.onComplete = function0;
    }

    @Override
    public final Object m(Object p1) {
        d_2 completion = (d_2) p1;
        return new SendImageCompletion(this.onComplete, completion).n(m_2.a);
    }

    @Override
    public final Object n(Object result) {
        c_2.x(result);
        a_2<m_2> it = this.onComplete;
        // When onComplete is null, nothing is called and the completion still finishes.
        if (it != null) {
            it.C();
        }
        return m_2.a;
    }
}
