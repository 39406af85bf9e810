package app.chat3;

import ad.Function1;

import androidx.lifecycle.a0_2;

import app.chat2.ChatRepo;

import bd.Intrinsics;

import bd.Lambda;

import java.util.List;

import pc.Unit;

public final class MessageListHandler extends Lambda implements Function1 {
    public final ChatSessionViewModel owner;

    public MessageListHandler(ChatSessionViewModel chatSessionViewModel) {
        super(1);
        this.owner = chatSessionViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        // Messages are published before the unanswered question is derived from the same list.
        this.owner.messages.j(list);
        a0_2 c = this.owner.newMessage;
        ChatRepo instance = ChatRepo.INSTANCE;
        Intrinsics.e(list, "it");
        // Publishes findUnansweredQuestion's result for this list, which may replace any earlier
        // value.
        c.j(instance.findUnansweredQuestion(list));
        return Unit.a;
    }
}
