/*
 * A coroutine task that replaces a chat's stored message list with the given messages. Under the
 * storage write lock, it opens the MMKV instance userId_chatId and removes stored messages whose
 * ids are not in the new list. It then writes the new ids to MESSAGE_IDS_<chatId> in list order
 * and saves each message's protobuf bytes. The user id comes from LoginManager, or is 0 without
 * one.
 */
package app.chat2;

import android.util.Log;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.AppContainer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import app.login.LoginManager;

import pb.chat.ChatMessage;

import app.storage.MmkvStore;

@DebugMetadata(
        c = "pub.fury.im.data.chat.ChatRepo$syncMessageListToStorage$1",
        f = "ChatRepo.kt",
        i = {},
        l = {},
        m = "invokeSuspend",
        n = {},
        s = {}
)
public final class SyncMessageListAction extends SuspendLambda implements Function1<Object, Object> {
    public final long chatId;
    public final List<ChatMessage> messages;


    @Override
    public final Object invoke(Object o) {
        Continuation completion = (Continuation) o;
        return new SyncMessageListAction(chatId, messages, completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AppContainer.misc.userService.info();
        Long currentUserId = LoginManager.getUserId();
        long userId = currentUserId != null ? currentUserId.longValue() : 0L;
        List<ChatMessage> messages = this.messages;
        ReentrantReadWriteLock lock = ChatStorage.storeLock;
        ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
        // Read locks held by this thread are released before taking the write lock and restored afterwards
        int readHoldCount;
        // Without this release, a thread holding a read lock would wait forever for the write
        // lock.
        if (lock.getWriteHoldCount() == 0) {
            readHoldCount = lock.getReadHoldCount();
        } else {
            readHoldCount = 0;
        }
        for (int i = 0; i < readHoldCount; i++) {
            readLock.unlock();
        }
        ReentrantReadWriteLock.WriteLock writeLock = lock.writeLock();
        writeLock.lock();
        try {
            // Copies the list so changes to the caller's list during the save don't change what is
            // stored.
            ArrayList<ChatMessage> messageList = new ArrayList<>(messages);
            Log.d("NET/IM", "update message list in storage");
            MMKV mmkv = MmkvStore.getInstance(userId + "_" + chatId);
            // Ids are stored in the order given, not sorted, e.g. messages 5, 3 give MESSAGE_IDS
            // 5,3, and loadMessages returns them in that order.
            ArrayList messageIdList = new ArrayList(CollectionsKt.collectionSizeOrDefault(messageList, 10));
            for (ChatMessage message : messageList) {
                messageIdList.add(Long.valueOf(message.getMessageId()));
            }

            // Pruning runs before the id list is overwritten because it reads the old list to find
            // what to delete.
            ChatStorage.removeStaleMessages(mmkv, chatId, messageIdList);
            mmkv.putString("MESSAGE_IDS_" + chatId, CollectionsKt.joinToString(messageIdList, ",", "", "", -1, "...", null));

            for (ChatMessage message : messageList) {
                // Keys take the chat id from each message, so the messages are expected to belong
                // to chatId for loadMessages to find them.
                mmkv.putBytes("message_" + message.getChatId() + "_" + message.getMessageId(), message.toByteArray());
            }
        } finally {
            // Reads are restored before the write lock is released, a downgrade that
            // ReentrantReadWriteLock permits.
            for (int i = 0; i < readHoldCount; i++) {
                readLock.lock();
            }
            writeLock.unlock();
        }

        return Unit.INSTANCE;
    }


    /** The task as ChatRepo starts it (the coroutine machinery supplies the completion). */
    public SyncMessageListAction(long chatId, List<ChatMessage> messages) {
        this(chatId, messages, null);
    }

    public SyncMessageListAction(long chatId, List<ChatMessage> messages, Continuation<? super SyncMessageListAction> completion) {
        super(1, (Continuation) completion);
        this.chatId = chatId;
        this.messages = messages;
    }

}
