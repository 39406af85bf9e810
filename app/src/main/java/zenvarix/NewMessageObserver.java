/*
 * Reacts to each chat message observed from live data. It builds a log label and logs the message.
 * A valid call message that is not hidden then goes to CallMessageManager.handleIncomingCall under
 * a push-tagged log source, where it is compared with the cached status and either notified or
 * ignored.
 */
package zenvarix;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import kotlin.jvm.internal.Lambda;

import com.google.gson.internal.g_2;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import app.message.ChatMessageUtilsKt;

import pb.chat.ChatMessage;

import java.util.Map;
import androidx.lifecycle.LifecycleOwner;
import kotlin.Lazy;

/**
 * Handles the new visible call messages observed from live data.
 */
public final class NewMessageObserver extends Lambda<Unit> implements Function1<ChatMessage, Unit> {

    /**
     * Read only to log the current lifecycle state; that state does not decide whether the message
     * is handled.
     */
    public final LifecycleOwner lifecycleOwner;

    public NewMessageObserver(LifecycleOwner lifecycleOwner) {
        super(1);
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final Unit invoke(ChatMessage p1) {
        ChatMessage chatMessage = (ChatMessage) p1;

        final String logType;
        // The label is "call:" followed by the call status for a valid call message, and the
        // message type name otherwise.
        if (ChatMessageUtilsKt.isValidCallMessage(chatMessage)) {
            final StringBuilder sb = new StringBuilder();
            sb.append("call:");
            sb.append(chatMessage.getContent().getCall().getStatus());
            logType = sb.toString();
        } else {
            logType = chatMessage.getType().name();
        }

        if (g_2.b) {
            final String msg = "call msg repo ob new message:" + chatMessage.getChatId() + ":" + chatMessage.getMessageId() + " isHide=" + chatMessage.getIsHide() + " type=" + logType;
            if (msg != null) {
                Log.d("OKIM/CALL", msg.toString());
            }
        }

        // Hidden messages and non-call messages are only logged here and never reach the manager.
        if (ChatMessageUtilsKt.isValidCallMessage(chatMessage) && !chatMessage.getIsHide()) {

            final Lifecycle.State state = lifecycleOwner.getLifecycle().getCurrentState();

            if (g_2.a) {
                final String msg = "process new message from live data. state:" + state.name() + " " + chatMessage.getChatId() + "_" + chatMessage.getMessageId();
                if (msg != null) {
                    Log.v("OKIM/CALL", msg.toString());
                }
            }
            final Lazy<Map<String, ChatMessage>> lazy2 = CallMessageManager.cacheLazy;
            // The nanoTime suffix separates this push from other pushes in the log tag.
            CallMessageManager.handleIncomingCall(chatMessage, "[PUSH_" + System.nanoTime() + "]");
        }

        return Unit.INSTANCE;
    }
}
