/*
 * A coroutine task that sets one chat's unread total to zero in the cache. It finds the chat in
 * the sortedChats snapshot, builds a copy with unreadTotal 0 and writes it back with replaceChat,
 * which succeeds only if the id is still in chatPool. Only then are chat list listeners notified
 * and a log line written.
 */
package app.chat2;

import android.util.Log;

import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import pb.chat.Chat;

@DebugMetadata(
        c = "pub.fury.im.data.chat.ChatRepo$clearUnReadCount$1",
        f = "ChatRepo.kt",
        i = {},
        l = {},
        m = "invokeSuspend",
        n = {},
        s = {}
)
public final class ClearUnreadCountAction extends SuspendLambda implements Function1<Object, Object> {
    public final long chatId;


    @Override
    public final Object invoke(Object o) {
        Continuation completion = (Continuation) o;
        // Each invoke builds a fresh task with the given completion instead of reusing this one.
        return new ClearUnreadCountAction(chatId, completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Searches the snapshot list rather than chatPool, and a chat missing from it ends the
        // task with no change.
        Iterator iterator = ChatRepo.cache.sortedChats.iterator();

        Object found;
        while(true) {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }

            Object element = iterator.next();
            Chat it = (Chat)element;
            if (it.getChatId() == chatId) {
                found = element;
                break;
            }
        }

        Chat old = (Chat)found;
        if (old == null) {
            return Unit.INSTANCE;
        } else {
            Chat.Builder builder = (Chat.Builder) old.toBuilder();
            builder.setUnreadTotal(0L);
            Chat newChat = builder.build();
            // False when the id is no longer in chatPool, and then nothing is notified.
            boolean replaced = ChatRepo.cache.replaceChat(newChat);
            if (replaced) {

                ChatRepo.notifyChatListChanged();
                if (com.google.gson.internal.g_2.c) {
                    String tag = ChatRepo.TAG;
                    String message = "[" + chatId + "] chat unread count clear";
                    if (message != null) {
                        Log.i(tag, message.toString());
                    }
                }
            }

            return Unit.INSTANCE;
        }
    }

    public ClearUnreadCountAction(long chatId, Continuation<? super ClearUnreadCountAction> completion) {
        super(1, (Continuation) completion);
        this.chatId = chatId;
    }

}
