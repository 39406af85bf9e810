/*
 * Decides, through the shared INSTANCE, whether a chat message that carries a call status is
 * accepted. A message is accepted only when its age is over 1200 and its status is
 * CallStatus_Normal or CallState.instance reports that a call can be accepted. Any other message
 * is rejected and, when g_2.b is set, logged with its chat and message ids.
 */
package app.call.filter;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import app.call.CallState;
import app.message.ChatMessageUtilsKt;
import app.ui.base.BaseRouterActivity;

import com.google.gson.internal.g_2;

import pb.chat.ChatCallStatus;
import pb.chat.ChatMessage;

public final class CallMessageFilter implements MessageFilter {
    public static final CallMessageFilter INSTANCE;

    @Override
    public final boolean accept(BaseRouterActivity context, ChatMessage messageWrapper) {
        ChatCallStatus status;
        Intrinsics.checkNotNullParameter(context, "context");
        ChatMessage message = messageWrapper;
        // The age is the clock in whole seconds minus getSendTime(). For example, now 5000 and
        // sent 3700 gives 1300, which passes the check below.
        long diff = System.currentTimeMillis() / 1000 - message.getSendTime();
        status = ChatMessageUtilsKt.getCallStatus(message);
        if (diff > 1200) {
            // Reduces to Normal status or canAcceptCall(), because the second test already
            // excludes Normal.
            if (status == ChatCallStatus.CallStatus_Normal || (status != ChatCallStatus.CallStatus_Normal && CallState.instance.canAcceptCall())) {
                return true;
            }
        }
        if (g_2.b) {
            String str = "on valid call message notify: chatId=" + message.getChatId() + " messageId=" + message.getMessageId();
            if (str != null) {
                Log.d("OKIM/CALL", str.toString());
            }
        }
        return false;
    }

    static {
        CallMessageFilter callMessageFilter = new CallMessageFilter();
        INSTANCE = callMessageFilter;
    }
}
