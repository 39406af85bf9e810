package app.chat.sender;

import ad.a_2;

import pb.chat.Chat;

import sc.d_2;

import uc.c_2;
import uc.e_2;

@e_2(
        c = "pub.fury.im.scaffold.message.ChatMessageSender",
        f = "ChatMessageSender.kt",
        l = {167},
        m = "sendImageMessage"
)
@SuppressWarnings({ "unchecked", "RedundantCast", "unused", "unused" })
public final class SendImageMessageContinuation extends c_2 {
    public int label;
    public Object result;
    public Chat chat;
    public String content;
    public a_2 onResult;
    public final MessageSender sender;

    public SendImageMessageContinuation(MessageSender p1, d_2<? super SendImageMessageContinuation> completion) {
        super((d_2) completion);
        sender = p1;
    }

    @Override
    public final Object n(Object result) {
        this.result = result;
        // Stores the result and sets the sign bit of label, then re-enters sendImageMessage with
        // null arguments and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.sender.sendImageMessage(null, null, null, null, this);
    }
}
