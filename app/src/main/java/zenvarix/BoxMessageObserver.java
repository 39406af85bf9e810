/*
 * Filters a batch of chat messages, received as a one-argument Kotlin function, down to valid call
 * messages that are not hidden, and hands them to CallMessageManager.notifyPulledMessages under a
 * box-tagged log source.
 */
package zenvarix;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.message.ChatMessageUtilsKt;

import pb.chat.ChatMessage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Lazy;

public final class BoxMessageObserver extends Lambda<Unit> implements Function1<List<ChatMessage>, Unit> {

    public final static BoxMessageObserver instance = new BoxMessageObserver();

    public BoxMessageObserver() {
        super(1);
    }

    @Override
    public final Unit invoke(List<ChatMessage> p1) {
        List messages = (List) p1;
        ArrayList oldUnNotifiedZenvaRix = new ArrayList();
        Iterator<ChatMessage> it = messages.iterator();
        while (it.hasNext()) {
            ChatMessage chatMessage = (ChatMessage) it.next();
            // Keeps a message only when it is a valid call message and not hidden; every other
            // message is dropped before the manager sees it.
            if ((ChatMessageUtilsKt.isValidCallMessage(chatMessage) && !chatMessage.getIsHide() ? true : false) != false) {
                oldUnNotifiedZenvaRix.add(chatMessage);
            }
        }

        // An empty filtered list skips the manager call; the nanoTime suffix lets separate batches
        // be told apart in the logs.
        if (!oldUnNotifiedZenvaRix.isEmpty()) {
            Lazy<Map<String, ChatMessage>> lazy2 = CallMessageManager.cacheLazy;
            CallMessageManager.notifyPulledMessages(oldUnNotifiedZenvaRix, "[BOX_" + System.nanoTime() + "]");
        }
        return Unit.INSTANCE;
    }
}
