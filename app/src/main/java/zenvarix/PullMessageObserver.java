/*
 * Takes a pulled batch as a two-argument Kotlin function, a number and a message list. It keeps
 * the valid call messages that are not hidden and forwards them to
 * CallMessageManager.notifyPulledMessages under a pull-tagged log source.
 */
package zenvarix;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.message.ChatMessageUtilsKt;

import pb.chat.ChatMessage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Lazy;

public final class PullMessageObserver extends Lambda<Unit> implements Function2<Long, List<ChatMessage>, Unit> {
    public final static PullMessageObserver instance = new PullMessageObserver();
    public PullMessageObserver() {
        super(2);
    }

    /**
     * The first argument is unboxed and otherwise unused, so only the list decides what is
     * forwarded; a null first argument throws on unboxing.
     */
    @Override
    public final Unit invoke(Long p1, List<ChatMessage> p2) {
        ((Number) p1).longValue();
        List messages = (List) p2;
        ArrayList filteredMessageList = new ArrayList();
        Iterator<ChatMessage> it = messages.iterator();
        while (it.hasNext()) {
            ChatMessage chatMessage = (ChatMessage) it.next();
            // This is the same filter the box observer uses: valid call messages that are not
            // hidden.
            if ((ChatMessageUtilsKt.isValidCallMessage(chatMessage) && !chatMessage.getIsHide() ? true : false) != false) {
                filteredMessageList.add(chatMessage);
            }
        }

        // An empty filtered list sends nothing to the manager.
        if (!filteredMessageList.isEmpty()) {
            Lazy<Map<String, ChatMessage>> lazy2 = CallMessageManager.cacheLazy;
            CallMessageManager.notifyPulledMessages(filteredMessageList, "[PULL_" + System.nanoTime() + "]");
        }
        return Unit.INSTANCE;
    }
}
