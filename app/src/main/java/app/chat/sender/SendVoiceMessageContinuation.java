/*
 * Resumes a suspended MessageSender.sendVoiceMessage call. invokeSuspend records the resume value
 * and sets the top bit of state. It then calls sendVoiceMessage again with this object as its
 * continuation and null or 0 for every other argument.
 */
package app.chat.sender;

import kotlin.jvm.functions.Function0;
import pb.chat.Chat;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "pub.fury.im.scaffold.message.ChatMessageSender", f = "ChatMessageSender.kt", l = {208}, m = "sendVoiceMessage")
public final class SendVoiceMessageContinuation extends ContinuationImpl {
    public Function0 onSent;
    public Chat chat;
    public long duration;
    public String path;
    public Object result;
    public int state;
    public final MessageSender owner;

    public SendVoiceMessageContinuation(MessageSender messageSender, Continuation<? super SendVoiceMessageContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = messageSender;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE is the sign bit; OR-ing it in leaves the lower bits of state as they
        // were.
        this.state |= Integer.MIN_VALUE;
        return this.owner.sendVoiceMessage(null, null, 0L, null, null, this);
    }
}
