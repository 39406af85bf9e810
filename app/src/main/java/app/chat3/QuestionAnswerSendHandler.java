/*
 * Suspend block run after an answer to a question has been sent. It records the message through
 * ChatSessionViewModel.updateMessageResult under the message's ids, then asks ChatRepo to reload
 * history for the captured chat's id and its user's id. Its single argument is the continuation,
 * and each invoke builds a new instance and runs the body at once with Unit.
 */
package app.chat3;

import kotlin.jvm.functions.Function1;

import app.chat2.ChatRepo;

import pb.chat.Chat;

import pb.chat.ChatMessage;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

@DebugMetadata(c = "pub.fury.im.scaffold.chat.ChatSessionVM$onQuestionAnswered$2", f = "ChatSessionVM.kt", l = {}, m = "invokeSuspend")
/* compiled from: ChatSessionVM.kt */
public final class QuestionAnswerSendHandler extends SuspendLambda implements Function1<Object, Object> {
    public final Chat chat;
    public final ChatMessage message;
    public final ChatSessionViewModel owner;

    public QuestionAnswerSendHandler(ChatSessionViewModel chatSessionViewModel, ChatMessage chatMessage, Chat chat2, Continuation $completion) {
        super(1, $completion);
        this.owner = chatSessionViewModel;
        this.message = chatMessage;
        this.chat = chat2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ChatMessage message = this.message;
        long chatId = message.getChatId();
        long messageId = message.getMessageId();
        // Uses the message's own chat and message ids, so the update targets the message that was
        // answered.
        ChatSessionViewModel.updateMessageResult(chatId, messageId, message);
        ChatRepo instance = ChatRepo.INSTANCE;
        Chat chat = this.chat;
        // Runs only after the message update. It passes true as the flag and null as the last
        // argument.
        instance.loadHistory(chat.getChatId(), chat.getUser().getUserId(), true, null);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        return new QuestionAnswerSendHandler(this.owner, this.message, this.chat, (Continuation) obj).invokeSuspend(Unit.INSTANCE);
    }
}
