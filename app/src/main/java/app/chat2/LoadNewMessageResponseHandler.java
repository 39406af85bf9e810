/*
 * Handles the response to a new-message request. create stores the response in the response field
 * of a fresh handler, and invokeSuspend then checks the message count. If the response holds any
 * messages, it calls ChatRepo.loadMessages for the chat with the same user and refresh flag;
 * otherwise it only logs that loading is done. The messages in the response are not used directly
 * here.
 */
package app.chat2;

import android.util.Log;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import pb.chat.ChatMessageListResponse;

@DebugMetadata(
        c = "pub.fury.im.data.chat.ChatRepo$loadNewMessageList$1$1",
        f = "ChatRepo.kt",
        i = {},
        l = {},
        m = "invokeSuspend",
        n = {},
        s = {}
)
public final class LoadNewMessageResponseHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set by create before invokeSuspend runs; it must be a ChatMessageListResponse or the cast
    // throws.
    public Object response;
    public final long chatId;
    public final long userId;
    public final boolean refresh;


    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LoadNewMessageResponseHandler) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ChatMessageListResponse resp = (ChatMessageListResponse)response;
        // A count of zero ends the chain without a reload.
        if (resp.getChatMessageListCount() > 0) {
            Log.i(ChatRepo.TAG, "loadNewMessageList resp.chatMessageListCount=" + resp.getChatMessageListCount());
            ChatRepo.loadMessages(ChatRepo.INSTANCE, chatId, userId, refresh);
        } else {
            Log.i(ChatRepo.TAG, "message list empty, load new message finish");
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        LoadNewMessageResponseHandler handler = new LoadNewMessageResponseHandler(chatId, userId, refresh, (Continuation) completion);
        handler.response = value;
        return (Continuation<Unit>) (Continuation) handler;
    }

    public LoadNewMessageResponseHandler(long chatId, long userId, boolean refresh, Continuation<? super LoadNewMessageResponseHandler> completion) {
        super(2, (Continuation) completion);
        this.chatId = chatId;
        this.userId = userId;
        this.refresh = refresh;
    }
}
