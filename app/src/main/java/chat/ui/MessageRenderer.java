package chat.ui;

import android.content.Context;

import com.airbnb.epoxy.EpoxyController;

import java.util.List;

import kotlin.jvm.functions.Function1;
import pb.chat.ChatMessage;
import pb.user.UserInfo;

/**
 * Turns chat messages into list models for a controller. setup runs first; the controller then
 * hands over its data and each message.
 */
public interface MessageRenderer {
    void setup(EpoxyController controller, RenderContext renderContext, Context context,
            Function1<? super UserInfo, Boolean> userFilter, Function1<? super ChatMessage, Integer> messageIdProvider);

    void onDataChanged(List data);

    boolean addMessage(ChatMessage message);

    List<ChatMessage> insertTimeSeparators(List<ChatMessage> data);
}
