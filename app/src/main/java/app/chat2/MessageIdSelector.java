/*
 * A function that maps a chat message to its message id, used as the key when
 * FindMessagesByTypeAction merges cached and stored messages.
 */
package app.chat2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pb.chat.ChatMessage;

public final class MessageIdSelector extends Lambda implements Function1 {
    public static final MessageIdSelector INSTANCE = new MessageIdSelector();

    @Override
    public final Object invoke(Object it) {
        return ((ChatMessage) it).getMessageId();
    }

    public MessageIdSelector() {
        super(1);
    }
}
