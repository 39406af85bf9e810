/*
 * Message filter that accepts no message; its only effect is to log call messages that nothing
 * handled.
 */
package app.route;

import android.util.Log;

import app.message.ChatMessageUtilsKt;
import app.call.filter.MessageFilter;
import app.ui.base.BaseRouterActivity;
import kotlin.jvm.internal.Intrinsics;
import pb.chat.ChatMessage;

public final class UnhandledCallMessageHandler implements MessageFilter {
    @Override
    public final boolean accept(BaseRouterActivity context, ChatMessage message) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The warning text, with peer nickname, message id and call status, is built only when
        // com.google.gson.internal.g_2.e is set. Otherwise message is never read.
        if (com.google.gson.internal.g_2.e) {
            String msg = "unhandled call message from chat with " + ChatMessageUtilsKt.getPeerUser(message).getNickname() + " which messageId=" + message.getMessageId() + " status=" + ChatMessageUtilsKt.getCallStatus(message);
            if (msg != null) {
                Log.w("OKIM/CALL", msg.toString());
            }
        }
        // Returns false for every input.
        return false;
    }
}
