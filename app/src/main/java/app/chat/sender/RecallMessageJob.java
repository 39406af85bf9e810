/*
 * Marks a message as recalled. It copies the message with isRevoke set, stores the copy through
 * ChatRepo.updateMessage, then runs the optional onRecalled callback.
 */
package app.chat.sender;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.chat2.ChatRepo;
import pb.chat.Chat;
import pb.chat.ChatMessage;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

@DebugMetadata(c = "pub.fury.im.scaffold.message.ChatMessageSender$sendRecallMessage$1", f = "ChatMessageSender.kt", l = {}, m = "invokeSuspend")
public final class RecallMessageJob extends SuspendLambda implements Function1<Object, Object> {
    public final Chat $chat;
    // Second id passed to updateMessage, separate from the chat's own id read in invokeSuspend.
    public final long $chatId;
    public final ChatMessage $message;
    public final Function0<Unit> $onRecalled;

    public RecallMessageJob(Chat chat, long j2, ChatMessage chatMessage, Function0<Unit> function0, Continuation<? super RecallMessageJob> continuation) {
        super(1, (Continuation) continuation);
        this.$chat = chat;
        this.$chatId = j2;
        this.$message = chatMessage;
        this.$onRecalled = function0;
    }

    public final Object invoke(Object obj) {
        // The only argument is the continuation; each call builds a new job from the captured
        // fields and runs it at once.
        return new RecallMessageJob(this.$chat, this.$chatId, this.$message, this.$onRecalled, (Continuation) obj).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        long chatId = this.$chat.getChatId();
        // toBuilder leaves $message itself unchanged; only the built copy carries isRevoke true.
        ChatMessage.Builder builder = this.$message.toBuilder();
        builder.setIsRevoke(true);
        ChatRepo.INSTANCE.updateMessage(chatId, this.$chatId, builder.build());
        Function0<Unit> function0 = this.$onRecalled;
        // A null callback is allowed and is skipped.
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }
}
