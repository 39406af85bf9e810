/*
 * A coroutine task that asks for messages newer than the newest one cached for a chat. It reads
 * the highest cached message id and launches a LoadMessageListAction with fetch type CMFT_Next
 * from that id. That action gets a LoadNewMessageResponseHandler for the response and the caller's
 * onError for failures. The task returns without waiting for the request.
 */
package app.chat2;

import android.util.Log;

import async.Launcher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import pb.chat.ChatMessageFetchType;

@DebugMetadata(
        c = "pub.fury.im.data.chat.ChatRepo$loadNewMessageList$1",
        f = "ChatRepo.kt",
        i = {},
        l = {},
        m = "invokeSuspend",
        n = {},
        s = {}
)
public final class LoadNewMessageAction extends SuspendLambda implements Function1<Object, Object> {
    public final long chatId;
    public final long userId;
    public final boolean refresh;
    public final Function2<Exception, Continuation<? super Unit>, Object> onError;


    @Override
    public final Object invoke(Object o) {
        Continuation completion = (Continuation) o;
        return new LoadNewMessageAction(chatId, userId, refresh, onError, completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Is 0 when nothing is cached for the chat, so the request then starts from id 0.
        long lastMessageId = ChatRepo.cache.getLastMessageId(chatId);
        Log.i(ChatRepo.TAG, "loadNewMessageList lastMessageId=" + lastMessageId);

        // The handler is built with a null completion; userId and refresh go with it so a
        // non-empty response can start a reload.
        LoadNewMessageResponseHandler onResponse = new LoadNewMessageResponseHandler(chatId, userId, refresh, null);
        Launcher.launch(new LoadMessageListAction(chatId, lastMessageId, ChatMessageFetchType.CMFT_Next, userId, refresh, onResponse, onError, null));
        return Unit.INSTANCE;
    }

    public LoadNewMessageAction(long chatId, long userId, boolean refresh,
            Function2<? super Exception, ? super Continuation<? super Unit>, ? extends Object> onError,
            Continuation<? super LoadNewMessageAction> completion) {
        super(1, (Continuation) completion);
        this.chatId = chatId;
        this.userId = userId;
        this.refresh = refresh;
        this.onError = (Function2<Exception, Continuation<? super Unit>, Object>) (Function2) onError;
    }

}
