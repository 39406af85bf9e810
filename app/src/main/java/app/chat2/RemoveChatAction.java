/*
 * A coroutine task that deletes one chat from the current user's storage. It takes the user id
 * from LoginManager, or 0 when none is set, and takes the storage write lock. It then drops the
 * chat id from the comma-separated CHAT_IDS list in the user's MMKV instance and removes the
 * chat_<id> entry. The chat's stored messages and its in-memory cache entry are not touched here.
 */
package app.chat2;

import android.util.Log;

import com.tencent.mmkv.MMKV;

import java.util.Arrays;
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
import kotlin.text.StringsKt;

import app.login.LoginManager;

import app.storage.MmkvStore;

@DebugMetadata(
        c = "pub.fury.im.data.chat.ChatRepo$removeChatInternal$1",
        f = "ChatRepo.kt",
        i = {},
        l = {},
        m = "invokeSuspend",
        n = {},
        s = {}
)
public final class RemoveChatAction extends SuspendLambda implements Function1<Object, Object> {
    public final long chatId;


    @Override
    public final Object invoke(Object o) {
        Continuation completion = (Continuation) o;
        return new RemoveChatAction(chatId, completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AppContainer.misc.userService.info();
        Long currentUserId = LoginManager.getUserId();
        long userId = currentUserId != null ? currentUserId.longValue() : 0L;
        ReentrantReadWriteLock lock = ChatStorage.storeLock;
        ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
        // Read locks held by this thread are released before taking the write lock and restored afterwards
        int readHoldCount;
        // A thread holding the read lock of a ReentrantReadWriteLock cannot get its write lock and
        // would block forever, so its read holds are counted; a thread already holding the write
        // lock can lock again, so nothing is released.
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
            Log.d("NET/IM", "remove chat " + chatId + " from storage");
            MMKV mmkv = MmkvStore.getInstance(String.valueOf(userId));
            String chatIdListStringRaw = mmkv.getString("CHAT_IDS", null);
            // With no CHAT_IDS at all, nothing is removed, not even a chat_<id> entry.
            if (chatIdListStringRaw != null) {
                String[] chatIds = StringsKt.split(chatIdListStringRaw, new String[]{","}, false, 0).toArray(new String[0]);
                List<String> chatIdList = CollectionsKt.mutableListOf(Arrays.copyOf(chatIds, chatIds.length));
                // CHAT_IDS is rewritten only when the id was in it, e.g. 1,42,7 minus 42 becomes
                // 1,7; the chat_<id> entry is removed either way.
                if (chatIdList.remove(String.valueOf(chatId))) {
                    mmkv.putString("CHAT_IDS", CollectionsKt.joinToString(chatIdList, ",", "", "", -1, "...", null));
                }

                Log.d("NET/IM", "remove chat " + chatId);
                mmkv.removeValueForKey("chat_" + chatId);
            }
        } finally {
            // Read holds are taken back while the write lock is still held, which
            // ReentrantReadWriteLock allows, so no other writer gets in first.
            for (int i = 0; i < readHoldCount; i++) {
                readLock.lock();
            }
            writeLock.unlock();
        }
        return Unit.INSTANCE;
    }

    /** The task as ChatRepo starts it (the coroutine machinery supplies the completion). */
    public RemoveChatAction(long chatId) {
        this(chatId, null);
    }

    public RemoveChatAction(long chatId, Continuation<? super RemoveChatAction> completion) {
        super(1, (Continuation) completion);
        this.chatId = chatId;
    }

}
