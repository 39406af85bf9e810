/*
 * A coroutine task that returns a chat's messages whose type is in types. It filters the cached
 * messages, which already come in ascending message id order. Unless localOnly is set, it also
 * filters the messages saved in storage for userId, merges the two lists by message id and sorts
 * the result by message id again.
 */
package app.chat2;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import location.AppUtilsKt;

import pb.chat.ChatMessage;
import pb.chat.ChatMessageType;

@DebugMetadata(
        c = "pub.fury.im.data.chat.ChatRepo$findMessagesByType$2",
        f = "ChatRepo.kt",
        i = {},
        l = {},
        m = "invokeSuspend",
        n = {},
        s = {}
)
public final class FindMessagesByTypeAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long chatId;
    public final boolean localOnly;
    public final long userId;
    public final ChatMessageType[] types;


    @Override
    public final Object invoke(Object p1, Object p2) {
        // create copies the fields into a new task, which is the one that runs.
        return ((FindMessagesByTypeAction) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        ResultKt.throwOnFailure(resultValue);
        Iterable cachedMessages = ChatRepo.cache.getSortedMessages(chatId);
        ArrayList result = new ArrayList();
        Iterator iterator = cachedMessages.iterator();

        while(iterator.hasNext()) {
            Object element = iterator.next();
            ChatMessage it = (ChatMessage)element;
            // An empty types array matches nothing, so this step gives an empty list.
            if (ArraysKt.contains(types, it.getType())) {
                result.add(element);
            }
        }

        if (!localOnly) {
            // Reading storage needs a user id; -1 means none was given, and the task throws
            // IllegalStateException instead of reading.
            boolean hasUser = userId != -1L;
            if (!hasUser) {
                throw new IllegalStateException("mode != 0 && userId == -1".toString());
            }

            Iterable storedMessages = ChatStorage.loadMessages(userId, chatId);
            ArrayList storedResult = new ArrayList();
            Iterator storedIterator = storedMessages.iterator();

            while(storedIterator.hasNext()) {
                Object element = storedIterator.next();
                ChatMessage it = (ChatMessage)element;
                if (ArraysKt.contains(types, it.getType())) {
                    storedResult.add(element);
                }
            }

            result = new ArrayList(result);
            // Both lists are keyed by message id through MessageIdSelector.
            AppUtilsKt.mergeByKey(result, storedResult, MessageIdSelector.INSTANCE);
            // Sorting is skipped for zero or one element; otherwise the list goes back into
            // ascending message id order, e.g. ids 2, 5 and 3 end as 2, 3, 5.
            if (result.size() > 1) {
                CollectionsKt.sortWith(result, new MessageIdComparator());
            }
        }

        return result;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new FindMessagesByTypeAction(chatId, userId, completion, localOnly, types);
    }

    public FindMessagesByTypeAction(long chatId, long userId, Continuation completion, boolean localOnly, ChatMessageType[] types) {
        super(2, completion);
        this.chatId = chatId;
        this.localOnly = localOnly;
        this.userId = userId;
        this.types = types;
    }

}
