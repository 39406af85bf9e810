/*
 * Logs that the recall of the captured message finished, under the MESSAGE/C tag and only while
 * g_2.b is set; otherwise it does nothing.
 */
package app.chat.sender;

import android.util.Log;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.google.gson.internal.g_2;
import pb.chat.ChatMessage;
import kotlin.Unit;

public final class RecallDoneCallback extends Lambda implements Function0 {
    public final ChatMessage $message;

    public RecallDoneCallback(ChatMessage chatMessage) {
        super(0);
        this.$message = chatMessage;
    }

    public final Object invoke() {
        if (g_2.b) {
            // The id is read only inside the check, so with logging off the message is not
            // touched.
            String str = "recall message [" + this.$message.getMessageId() + "] done";
            if (str != null) {
                Log.d("MESSAGE/C", str.toString());
            }
        }
        return Unit.INSTANCE;
    }
}
