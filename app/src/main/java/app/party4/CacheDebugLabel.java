/*
 * Kotlin function object, shared through INSTANCE, that turns a PartyInfo into a one-line debug
 * label setting the newest cached message id beside the party's reported last message id.
 */
package app.party4;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import pb.chat.ChatMessage;
import pub.fury.im.data.party.PartyInfo;
import kotlin.collections.CollectionsKt;

public final class CacheDebugLabel extends Lambda implements Function1 {
	public static final CacheDebugLabel INSTANCE = new CacheDebugLabel();

	public CacheDebugLabel() {
		super(1);
	}

	@Override
	public Object invoke(Object o) {
		PartyInfo it = (PartyInfo) o;
		Intrinsics.checkNotNullParameter(it, "it");

		StringBuilder builder = new StringBuilder().append(it.getPartyId()).append(":cache[");
		// Reading through getMessages registers an empty cache entry for a party not seen before.
		long partyId = it.getPartyId();
		// 缓存中最后一条消息
		ChatMessage message = CollectionsKt.lastOrNull(PartyRepo.messageCache.getMessages(partyId));
		// Example: party 7 whose cache ends at message 40 and whose info reports 42 gives
		// "7:cache[40] new[42]"; an empty cache prints null inside the brackets.
		return builder.append(message != null ? Long.valueOf(message.getMessageId()) : null)
				.append("] new[").append(it.getLastMessageId()).append(']').toString();
	}
}
