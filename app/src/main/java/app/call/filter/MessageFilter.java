/*
 * Contract for deciding whether a chat message is accepted in an activity.
 */
package app.call.filter;

import app.ui.base.BaseRouterActivity;

import pb.chat.ChatMessage;

public interface MessageFilter {
    boolean accept(BaseRouterActivity context, ChatMessage messageWrapper);
}
