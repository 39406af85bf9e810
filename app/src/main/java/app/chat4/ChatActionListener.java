/*
 * Contract with two calls: reset state, and mark a message as sent or not.
 */
package app.chat4;

import pb.chat.ChatMessage;

public interface ChatActionListener {
    void reset();

    void setMessageSent(ChatMessage message, boolean sent);
}
