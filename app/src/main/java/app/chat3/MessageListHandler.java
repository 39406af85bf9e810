/*
 * Publishes a new message list to the owner's messages value, then derives newMessage from that
 * same list with ChatRepo.findUnansweredQuestion, so both fields change together in one call.
 */
package app.chat3;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.chat2.ChatRepo;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.Unit;
import androidx.lifecycle.MutableLiveData;

public final class MessageListHandler extends Lambda implements Function1 {
    public final ChatSessionViewModel owner;

    public MessageListHandler(ChatSessionViewModel chatSessionViewModel) {
        super(1);
        this.owner = chatSessionViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        this.owner.messages.setValue(list);
        MutableLiveData c = this.owner.newMessage;
        ChatRepo instance = ChatRepo.INSTANCE;
        // A null list throws here, after messages has already been set to null but before
        // newMessage is touched.
        Intrinsics.checkNotNullExpressionValue(list, "it");
        c.setValue(instance.findUnansweredQuestion(list));
        return Unit.INSTANCE;
    }
}
