package app.chat.sender;

import ad.p_2;

import pc.m_2;

import pub.fury.meta.Failure;

import sc.d_2;

import uc.e_2;
import uc.i_2;

import qb.c_2;

import location.AppUtilsKt;

@e_2(
        c = "pub.fury.im.scaffold.message.ChatMessageSender$sendImageMessage$2",
        f = "ChatMessageSender.kt",
        l = {},
        m = "invokeSuspend"
)
@SuppressWarnings({ "unchecked", "RedundantCast", "unused", "unused" })
public final class SendImageFailureHandler extends i_2 implements p_2 {
    public Object failure;

    public SendImageFailureHandler(d_2<? super SendImageFailureHandler> completion) {
        super(2, (d_2) completion);
    }

    @Override
    public final d_2<m_2> g(Object value, d_2<?> completion) {
        // Each failure goes into a new instance, so runs never share the failure field.
        SendImageFailureHandler p = new SendImageFailureHandler((d_2) completion);

        p.failure = value;
        return (d_2<m_2>) (d_2) p;
    }

    @Override
    public final Object z(Object p1, Object p2) {
        // p1 must be a Failure, otherwise the cast throws ClassCastException.
        return ((SendImageFailureHandler) (Object) g((Failure) p1, (d_2) p2)).n(m_2.a);
    }

    @Override
    public final Object n(Object result) {
        c_2.x(result);
        AppUtilsKt.showFailure((Failure) this.failure, false);
        return m_2.a;
    }
}
