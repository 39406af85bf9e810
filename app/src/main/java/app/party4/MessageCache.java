/*
 * In-memory message store keyed by party id, then by message id, so each message id appears at
 * most once per party and caching it again replaces the earlier copy. cacheMessages writes into
 * the per-party map and getMessages reads it back sorted by id; both go through getOrCreateMap,
 * which creates a party's map on first access. The outer map is built lazily by CacheSupplier and
 * also serves as the lock for map creation and cache writes.
 */
package app.party4;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;
import pub.fury.im.data.party.PartyInfo;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import pb.chat.ChatMessage;
import kotlin.collections.CollectionsKt;

public final class MessageCache {
	public final ArrayList<PartyInfo> entries = new ArrayList<>();

	// 聊天室id -> (消息id -> 消息)
	public final Lazy cache = LazyKt.lazy(CacheSupplier.INSTANCE);

	public MessageCache() {
	}

	/**
	 * @param messageList 消息集合
	 * @param partyId     聊天室id
	 */
	public final void cacheMessages(@Nullable List<ChatMessage> messageList, @Nullable Long partyId) {
		ConcurrentHashMap<Long, ConcurrentHashMap<Long, ChatMessage>> cacheMap = this.getCacheMap();

		// Holding the outer map's monitor stops a concurrent getOrCreateMap from installing a
		// second inner map for the same party while messages are added; the nested lock taken
		// there is reentrant.
		synchronized (cacheMap) {
			// A null party or a null list leaves the cache untouched.
			if (partyId == null)
				return;

			if (messageList == null)
				return;

			ConcurrentHashMap<Long, ChatMessage> msgIdMap = getOrCreateMap(partyId);

			for (ChatMessage message : messageList)
				msgIdMap.put(message.getMessageId(), message);

			// This puts back the same inner map that getOrCreateMap already stored, so the mapping
			// does not change.
			this.getCacheMap().put(partyId, msgIdMap);

			return;
		}
	}

	@NonNull
	public final List<ChatMessage> getMessages(long partyId) {
		// For an unknown party this registers an empty map and returns an empty list; the result
		// is a new sorted list, not a live view of the cache.
		Collection<ChatMessage> chatMessages = getOrCreateMap(partyId).values();
		// 升序排序
		Intrinsics.checkNotNullExpressionValue(chatMessages, "values");
		List<ChatMessage> chatList = CollectionsKt.sortedWith(chatMessages, new ChatMessageIdComparator<ChatMessage>());
		return chatList;
	}

	@NonNull
	public final ConcurrentHashMap<Long, ChatMessage> getOrCreateMap(long partyId) {
		synchronized (this.getCacheMap()) {
			ConcurrentHashMap<Long, ChatMessage> concurrentHashMap = this.getCacheMap().get(partyId);

			// The check and the insert share one lock, so two threads asking for the same new
			// party get the same map.
			if (concurrentHashMap == null) {
				concurrentHashMap = new ConcurrentHashMap<>();
				Long key = partyId;
				this.getCacheMap().put(key, concurrentHashMap);
			}
			return concurrentHashMap;
		}
	}

	public final ConcurrentHashMap<Long, ConcurrentHashMap<Long, ChatMessage>> getCacheMap() {
		// The lazy value is always the ConcurrentHashMap built by CacheSupplier, which makes this
		// unchecked cast hold.
		ConcurrentHashMap<Long, ConcurrentHashMap<Long, ChatMessage>> v = (ConcurrentHashMap<Long, ConcurrentHashMap<Long, ChatMessage>>) this.cache.getValue();

		return v;
	}

	/**
	 * Factory for the lazy outer map, run once on the first getCacheMap call.
	 */
	public static final class CacheSupplier extends Lambda implements Function0 {
		public static final CacheSupplier INSTANCE = new CacheSupplier();

		public CacheSupplier() {
			super(0);
		}

		@Override
		public Object invoke() {
			return new ConcurrentHashMap<>();
		}
	}
}
