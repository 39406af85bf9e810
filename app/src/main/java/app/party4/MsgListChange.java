/*
 * Immutable value describing a change to one party's message list: the party, the messages, how
 * they were fetched and two message ids. equals, hashCode and toString all cover the five fields.
 * Two changes with equal content therefore compare equal and hash alike.
 */
package app.party4;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import pb.chat.ChatMessage;
import pb.group.PartyMessageFetchType;

public final class MsgListChange {
	public final long partyId;
	@NonNull
	public final List<ChatMessage> messages;
	@NonNull
	public final PartyMessageFetchType fetchType;
	public final long lastMessageId;
	public final long messageId;

	/**
	 * A change carrying no messages for the party, marked as a PMFT_Latest fetch with both ids
	 * zero.
	 */
	public MsgListChange(long partyId) {
		this(partyId, EmptyList.INSTANCE, PartyMessageFetchType.PMFT_Latest, 0, 0);
	}

	public MsgListChange(long partyId, @NonNull List<ChatMessage> messages, @NonNull PartyMessageFetchType fetchType, long lastMessageId, long messageId) {
		this.partyId = partyId;
		this.messages = messages;
		this.fetchType = fetchType;
		this.lastMessageId = lastMessageId;
		this.messageId = messageId;
	}

	@Override
	public boolean equals(@Nullable Object other) {
		if (this == other) return true;
		if (!(other instanceof MsgListChange)) return false;
		MsgListChange msgListChange = (MsgListChange) other;
		if (this.partyId != msgListChange.partyId) return false;
		// Intrinsics.areEqual is null-safe and defers to List.equals, so the message lists must
		// match element by element and in order.
		if (!Intrinsics.areEqual(this.messages, msgListChange.messages))
			return false;
		// Enum constants are compared by identity.
		if (this.fetchType != msgListChange.fetchType) return false;
		if (this.lastMessageId != msgListChange.lastMessageId) return false;
		if (this.messageId != msgListChange.messageId) return false;
		return true;
	}

	@Override
	public int hashCode() {
		// Fields are combined with multiplier 31 in declaration order, which keeps hashCode
		// consistent with equals.
		int result = Long.hashCode(this.partyId);
		int result2 = (result * 31) + this.messages.hashCode();
		int result3 = (result2 * 31) + this.fetchType.hashCode();
		int result4 = (result3 * 31) + Long.hashCode(this.lastMessageId);
		int result5 = (result4 * 31) + Long.hashCode(this.messageId);
		return result5;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("MsgListChange(partyId=");
		sb.append(this.partyId);
		sb.append(", ");
		// The messages field is printed under the label data.
		sb.append("data=");
		sb.append(this.messages);
		sb.append(", ");
		sb.append("fetchType=");
		sb.append(this.fetchType);
		sb.append(", ");
		sb.append("lastMessageId=");
		sb.append(this.lastMessageId);
		sb.append(", ");
		sb.append("messageId=");
		sb.append(this.messageId);
		sb.append(')');
		return sb.toString();
	}
}
