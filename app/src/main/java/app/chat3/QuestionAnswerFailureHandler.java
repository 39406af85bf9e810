/*
 * Suspend block run when sending an answer to a question fails. It shows the Failure to the user,
 * logs it, and writes the captured message back into ChatRepo under its own chat and message ids.
 * invoke goes through create, which stores the Failure in result on a fresh instance and then runs
 * invokeSuspend at once with Unit. The body therefore reads the failure from the field, not from
 * its argument.
 */
package app.chat3;

import android.util.Log;

import kotlin.jvm.functions.Function2;

import app.chat2.ChatRepo;

import location.AppUtilsKt;

import pb.chat.ChatMessage;

import pub.fury.meta.Failure;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.ResultKt;

@DebugMetadata(c = "pub.fury.im.scaffold.chat.ChatSessionVM$onQuestionAnswered$1", f = "ChatSessionVM.kt", l = {}, m = "invokeSuspend")
/* compiled from: ChatSessionVM.kt */
public final class QuestionAnswerFailureHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatMessage message;
    // Holds the Failure given to create; invokeSuspend casts it, so create must set it before the
    // body runs.
    public Object result;
    public final ChatSessionViewModel owner;

    public QuestionAnswerFailureHandler(ChatSessionViewModel chatSessionViewModel, ChatMessage chatMessage, Continuation $completion) {
        super(2, $completion);
        this.owner = chatSessionViewModel;
        this.message = chatMessage;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // A value that is not a Failure fails this cast, and the log line below dereferences f, so
        // f must not be null.
        Failure f = (Failure) result;
        AppUtilsKt.showFailure(f, false);
        Log.e("QUESTION", "send answer failed: " + f.message);
        ChatMessage message = this.message;
        long chatId = message.getChatId();
        long messageId = message.getMessageId();
        // Requires the message to carry question content; the question text goes only to the debug
        // log.
        Log.d("QUESTION", "restore question state " + message.getContent().getQuestion().getText());
        // Rewrites the stored entry with the captured message, keyed by that message's own chat
        // and message ids.
        ChatRepo.INSTANCE.updateMessage(chatId, messageId, message);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> $completion) {
        QuestionAnswerFailureHandler questionAnswerFailureHandler = new QuestionAnswerFailureHandler(this.owner, this.message, $completion);
        questionAnswerFailureHandler.result = obj;
        return (Continuation<Unit>) (Continuation) questionAnswerFailureHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((QuestionAnswerFailureHandler) (Object) create((Failure) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
