/*
 * Continuation holding the suspended state of MessageSender.sendImageMessage between resumptions:
 * its label, the last result, and the saved chat, content and onResult. Each resume records the
 * result and re-enters sendImageMessage with this object.
 */
package app.chat.sender;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import pb.chat.Chat;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function0;
import kotlin.coroutines.Continuation;

@DebugMetadata(
        c = "pub.fury.im.scaffold.message.ChatMessageSender",
        f = "ChatMessageSender.kt",
        l = {167},
        m = "sendImageMessage"
)
@SuppressWarnings({ "unchecked", "RedundantCast", "unused", "unused" })
public final class SendImageMessageContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public Chat chat;
    public String content;
    public Function0 onResult;
    public final MessageSender sender;

    public SendImageMessageContinuation(MessageSender p1, Continuation<? super SendImageMessageContinuation> completion) {
        super((Continuation) completion);
        sender = p1;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit of label marks this as a re-entry with this continuation. The
        // arguments passed are all null, and the saved fields carry the state instead.
        this.label |= Integer.MIN_VALUE;
        return this.sender.sendImageMessage(null, null, null, null, this);
    }
}
