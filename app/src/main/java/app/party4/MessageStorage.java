/*
 * Persists party message ids and messages in MMKV and reads them back, all under one process-wide
 * read-write lock. Each party keeps a sorted, comma-separated id list under PARTY_MESSAGE_IDS_
 * plus the party id, and each message is read as protobuf bytes from a key made of the party and
 * message ids. saveMessages merges new ids into the stored list under the write lock.
 * getPartyMessageIds, loadMessage and loadMessages read under the read lock, and loadMessages
 * nests the other two, which the reentrant read lock allows.
 */
package app.party4;

import android.util.Log;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import com.tencent.mmkv.MMKV;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import pb.chat.ChatMessage;
import app.storage.MmkvStore;
import app.text.StringUtils;
import location.AppUtilsKt;

public final class MessageStorage {
	public static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

	public static MMKV storageFor(long partyId, long userId) {
		Lazy defaultStore = MmkvStore.defaultStore;
		// Each party and user pair gets its own MMKV instance, named "p_" followed by both ids.
		return MmkvStore.getInstance("p_" + partyId + "_" + userId);
	}

	@NonNull
	public static ArrayList<Long> saveMessages(MMKV mmkv, long partyId, ArrayList<Long> messageIds) {
		ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
		int i = 0;
		// 先释放当前线程持有的读锁，才能获取写锁
		int readLockCount = lock.getWriteHoldCount() == 0 ? lock.getReadHoldCount() : 0;
		int i2 = 0;
		while (i2 < readLockCount) {
			readLock.unlock();
			i2++;
		}
		ReentrantReadWriteLock.WriteLock writeLock = lock.writeLock();
		// Releasing every read hold first matters: a thread waiting for the write lock while still
		// holding a read lock would block forever.
		writeLock.lock();

		try {
			List<Long> ids = getPartyMessageIds(mmkv, partyId);
			ArrayList<Long> newList = new ArrayList<>(ids);
			// Ids from messageIds that are not yet in the stored list are added, with duplicates
			// recognised by their long value.
			AppUtilsKt.mergeByKey(newList, messageIds, LongSelector.INSTANCE);

			if (newList.size() > 1)
				Collections.sort(newList);

			// Example: ids 9, 3 and 5 merged into an empty list are stored as "3,5,9".
			mmkv.putString("PARTY_MESSAGE_IDS_" + partyId, CollectionsKt.joinToString(newList, ",", "", "", -1, "...", null));
			return newList;
		} finally {
			// Read holds are taken back while the write lock is still held, so no other writer can
			// slip in and the caller leaves with the same number of read holds it came in with.
			while (i < readLockCount) {
				readLock.lock();
				i++;
			}
			writeLock.unlock();
		}
	}

	/** Adds [messageIds] to the party's stored id list (saveMessages), keeping it sorted. */
	@NonNull
	public static ArrayList<Long> mergeMessageIds(MMKV mmkv, long partyId, List<Long> messageIds) {
		return saveMessages(mmkv, partyId, new ArrayList<>(messageIds));
	}

	/** The stored message [messageId] of the party (loadMessage), or null. */
	@Nullable
	public static ChatMessage getMessage(MMKV mmkv, long partyId, long messageId) {
		return loadMessage(mmkv, partyId, messageId);
	}

	@Nullable
	public static ChatMessage loadMessage(MMKV mmkv, long partyId, long messageId) {
		ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
		readLock.lock();

		try {
			ChatMessage chatMessage = null;

			try {
				// A missing key returns null bytes, and parseFrom then fails.
				byte[] bytes = mmkv.getBytes("PARTY_MESSAGE_" + partyId + "_" + messageId, null);

				chatMessage = ChatMessage.parseFrom(bytes);
			} catch (Exception e) {
				// Any failure to read or parse is only logged, and the method returns null.
				Log.d("NET/IM", "read chat message " + messageId + " from storage failed:" + e.getLocalizedMessage());
			}

			return chatMessage;
		} finally {
			readLock.unlock();
		}
	}

	/**
	 * @param partyId 聊天室id
	 * @return 从聊天室中获取消息id
	 */
	@NonNull
	public static List<Long> getPartyMessageIds(MMKV mmkv, long partyId) {
		ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
		readLock.lock();

		try {
			String s = mmkv.getString("PARTY_MESSAGE_IDS_" + partyId, null);

			// A missing or empty string yields an empty list.
			if (!(s == null || s.length() == 0)) {
				Iterable parts = StringUtils.split(s, new String[]{","});
				ArrayList<Long> items = new ArrayList<Long>(CollectionsKt.collectionSizeOrDefault(parts, 10));
				Iterator iterator = parts.iterator();
				while (iterator.hasNext()) {
					// A malformed entry makes Long.parseLong throw NumberFormatException to the
					// caller; the finally block still releases the lock.
					long id = Long.parseLong((String) iterator.next());
					items.add(id);
				}
				return items;
			}

			return EmptyList.INSTANCE;
		} finally {
			readLock.unlock();
		}
	}

	@NonNull
	public static ArrayList<ChatMessage> loadMessages(MMKV mmkv, long partyId) {
		ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
		readLock.lock();
		try {
			Log.d("NET/IM", "get party message list in storage partyId=" + partyId);
			Iterable ids = getPartyMessageIds(mmkv, partyId);
			// 根据消息id集合, 从mmkv中获取消息类
			ArrayList<ChatMessage> items = new ArrayList<ChatMessage>();
			for (Object next : ids) {
				Number number = (Number) next;
				long longValue = number.longValue();

				// Ids whose message is missing or unparsable are skipped, so the result follows
				// the stored id order and can be shorter than the id list.
				ChatMessage loadMessage = loadMessage(mmkv, partyId, longValue);
				if (loadMessage != null) {
					items.add(loadMessage);
				}
			}
			return items;
		} finally {
			readLock.unlock();
		}
	}
}
