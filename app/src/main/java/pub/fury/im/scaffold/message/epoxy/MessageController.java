package pub.fury.im.scaffold.message.epoxy;

import android.content.Context;

import com.airbnb.epoxy.Typed3EpoxyController;

import java.util.List;

import chat.ui.MessageRenderer;
import chat.ui.RenderContext;
import kotlin.jvm.functions.Function1;
import pb.chat.ChatMessage;
import pb.user.UserInfo;

/**
 * The chat message list's controller. Its data is the message list, whether the current user is
 * VIP, and the id of the voice message now playing (null when none); the renderer turns each
 * message, with time separators put in, into models and reads the other two through RenderContext.
 */
public class MessageController extends Typed3EpoxyController<List<ChatMessage>, Boolean, String>
        implements RenderContext {
    public final Context context;
    public final Function1<? super UserInfo, Boolean> userFilter;
    public final MessageRenderer renderer;
    public boolean vip;
    public String playingVoiceId;

    public MessageController(Context context, Function1<? super UserInfo, Boolean> userFilter,
            MessageRenderer renderer) {
        this.context = context;
        this.userFilter = userFilter;
        this.renderer = renderer;
    }

    /**
     * Hands this controller to the renderer; must run before the first setData.
     */
    public final void init() {
        renderer.setup(this, this, context, userFilter, null);
    }

    @Override
    protected void buildModels(List<ChatMessage> messages, Boolean vip, String playingVoiceId) {
        this.vip = vip != null && vip;
        this.playingVoiceId = playingVoiceId;
        renderer.onDataChanged(messages);
        for (ChatMessage message : renderer.insertTimeSeparators(messages)) {
            renderer.addMessage(message);
        }
    }

    @Override
    public boolean isVip() {
        return vip;
    }

    @Override
    public String getPlayingVoiceId() {
        return playingVoiceId;
    }
}
