package app.party4;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.ranges.LongRange;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import pb.chat.ChatMessage;
import kotlin.collections.EmptyList;
import location.AppUtilsKt;

/**
 * 一页聊天消息，以及这些消息的id范围
 */
public final class PMsgPage {
	public final long lastMessageId;
	@NonNull
	public final LongRange range;
	@NonNull
	public final List<ChatMessage> messages;
	public final Long targetId;// 定位到的消息id

	static {
		new Factory();
	}

	public PMsgPage(long lastMessageId, @NonNull LongRange range, @NonNull List<ChatMessage> data, Long targetId) {
		this.lastMessageId = lastMessageId;
		this.range = range;
		this.messages = data;
		this.targetId = targetId;
	}

	/**
	 * @param lastMessageId 最后一条消息id，mask 第1位为1时沿用原值
	 * @param targetId      定位到的消息id，mask 第4位为1时沿用原值
	 * @param mask          沿用原值的字段位；range 与 data 只在第2、3位为1时沿用
	 */
	@NonNull
	public static PMsgPage copy(@NonNull PMsgPage message, long lastMessageId, @Nullable Long targetId, int mask) {
		// Mask bits: 1 keeps lastMessageId, 2 keeps range, 4 keeps data and 8 keeps targetId.
		// Range and data come only from the source page, never from arguments. For example, mask
		// 14 with lastMessageId 50 gives the source page with lastMessageId 50.
		long newLastMessageId = (mask & 1) != 0 ? message.lastMessageId : lastMessageId;
		LongRange newRange;
		if ((mask & 2) != 0) {
			newRange = message.range;
		} else {
			newRange = null;
		}
		List<ChatMessage> newMessages;
		if ((mask & 4) != 0) {
			newMessages = message.messages;
		} else {
			newMessages = null;
		}
		Long newTargetId = (mask & 8) != 0 ? message.targetId : targetId;
		Intrinsics.checkNotNullParameter(newRange, "range");
		Intrinsics.checkNotNullParameter(newMessages, "data");
		return new PMsgPage(newLastMessageId, newRange, newMessages, newTargetId);
	}

	/** Newer messages exist past this page, so the list may load more at its bottom. */
	public final boolean canLoadMore() {
		return isRangeBeforeLast();
	}

	/** Older messages exist before this page, so the list may refresh (pull down) for them. */
	public final boolean canRefresh() {
		return hasMoreBefore();
	}

	/**
	 * The page holds no messages yet (the empty page that stands while the first load runs); the
	 * message list decides where to scroll only once messages are there.
	 */
	public final boolean isLoading() {
		return isEmpty();
	}

	/** The page's message ids run without a gap ({@link #isContiguous()}). */
	public final boolean isContinued() {
		return isContiguous();
	}

	/** The page reaches the party's latest message ({@link #containsLastMessage()}). */
	public final boolean isLatest() {
		return containsLastMessage();
	}

	public final boolean isEmpty() {
		return messages.isEmpty();
	}

	public final boolean isNotEmpty() {
		return !isEmpty();
	}

	/**
	 * 数据范围是否在最后一条消息之前
	 */
	public final boolean isRangeBeforeLast() {
		// For example, range 1..10 with lastMessageId 12 gives true, because newer messages exist
		// past this page.
		return range.getLast() < lastMessageId;
	}

	/**
	 * 范围之间的消息id是否全部包含，例如加载1~10的数据进来，判断id之间是否连贯
	 */
	public final boolean isContiguous() {
		// 通过开始消息id和结束消息id，来判断中间是否有遗漏的，没有遗漏，长度应该是一样的
		if (range.getLast() - range.getFirst() + 1 != size()) return false;
		// 消息id是否连续
		int lastIndex = size() - 1;
		for (int i = 1; i < lastIndex; ++i) {
			if (messages.get(i - 1).getMessageId() + 1 != messages.get(i).getMessageId()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 是否包含lastMessageId
	 */
	public final boolean containsLastMessage() {
		if (lastMessageId >= 0) {
			if (isEmpty()) return false;
		}

		// 获取集合中最后一个消息，判断它的messageId
		ChatMessage message = CollectionsKt.lastOrNull(messages);

		return message != null && message.getMessageId() == lastMessageId;
	}

	/**
	 * 合并两份数据
	 */
	@NonNull
	public final PMsgPage merge(@NonNull PMsgPage another) {
		// Messages from another go in first, so on a duplicate id the copy from another is kept.
		ArrayList<ChatMessage> result = new ArrayList<>(another.messages);

		// 将messages中id不重复的消息添加进另一份数据中
		AppUtilsKt.mergeByKey(result, messages, MessageIdSelector.INSTANCE);

		// Sorting matters because create reads the range from the first and last elements. For
		// example, ids [7,3] merged with [5] give range 3..7.
		if (result.size() > 1)
			CollectionsKt.sortWith(result, new MessageIdComparator<ChatMessage>());

		// 最后一条消息id取两份数据中较大的一个
		long lastMsgId = Math.max(another.lastMessageId, lastMessageId);

		// targetId comes from another only; this page's targetId is dropped.
		return Factory.create(result, lastMsgId, another.targetId);
	}

	public final boolean hasMoreBefore() {
		// True when the first id is above 1, as in range 5..9; a page starting at 1 has nothing
		// older.
		return range.getFirst() > 1;
	}

	/**
	 * Returns the number of elements in this collection.
	 */
	public final int size() {
		return messages.size();
	}

	@Override
	public boolean equals(@Nullable Object other) {
		if (this == other) return true;
		if (!(other instanceof PMsgPage)) return false;
		PMsgPage messagePage = (PMsgPage) other;
		if (this.lastMessageId != messagePage.lastMessageId) return false;
		if (!Intrinsics.areEqual(this.range, messagePage.range)) return false;
		if (!Intrinsics.areEqual(this.messages, messagePage.messages))
			return false;
		if (!Intrinsics.areEqual(this.targetId, messagePage.targetId))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		int result = Long.hashCode(this.lastMessageId);
		int result2 = (result * 31) + this.range.hashCode();
		int result3 = (result2 * 31) + this.messages.hashCode();
		// A null targetId hashes as 0.
		int result4 = (result3 * 31) + (this.targetId == null
				? 0 : this.targetId.hashCode());
		return result4;
	}

	@Override
	public String toString() {
		return "PMsgPage(lastMessageId=" + this.lastMessageId + ", range=" + this.range + ", data=" + this.messages
				+ ", targetId=" + this.targetId + ")";
	}

	/**
	 * Messages must be in ascending id order, because the range is read from the first and last
	 * element. For example, ids [3,4,7] with no lastMessageId give lastMessageId 7 and range 3..7.
	 */
	public static final class Factory {
		@NonNull
		public static PMsgPage create(@NonNull List<ChatMessage> messages, Long lastMessageId,
		                              Long targetId) {
			// An empty list keeps the given lastMessageId, or 0 when none is given, and always
			// drops targetId.
			if (messages.isEmpty()) {
				return new PMsgPage(
						lastMessageId != null ? lastMessageId : 0,
						LongRange.Companion.getEMPTY(),
						EmptyList.INSTANCE,
						null);
			}

			// 第一条消息id 最后一条的消息id

			return new PMsgPage(
					// 最后一条消息的id, 使用赋值的 或者 使用集合中最后一个数据的id
					lastMessageId != null ? lastMessageId : CollectionsKt.last(messages).getMessageId(),
					// 范围开始 结束
					new LongRange(
							CollectionsKt.first(messages).getMessageId(),
							CollectionsKt.last(messages).getMessageId()
					),
					messages,
					targetId
			);
		}

		/** A page of [messages] whose last message id is taken from the last message. */
		@NonNull
		public static PMsgPage createDefault(@NonNull List<ChatMessage> messages) {
			return create(messages, null, null);
		}

		/** A page of [messages] ending at [lastMessageId] (from the last message when null). */
		@NonNull
		public static PMsgPage createDefault(@NonNull List<ChatMessage> messages, Long lastMessageId) {
			return create(messages, lastMessageId, null);
		}

		/**
		 * @param messages      消息集合
		 * @param lastMessageId 结束message的id，defaultInt 第2位为1时不使用
		 */
		@NonNull
		public static PMsgPage createDefault(@NonNull List<ChatMessage> messages, Long lastMessageId, int defaultInt) {
			// Bit 2 discards the given lastMessageId, so it is taken from the last message
			// instead.
			if ((defaultInt & 2) != 0)
				lastMessageId = null;

			return create(
					messages,
					lastMessageId,
					null
			);
		}
	}

	/**
	 * Key selector for mergeByKey, so messages are deduplicated by message id.
	 */
	public static final class MessageIdSelector extends Lambda implements Function1 {
		public static final MessageIdSelector INSTANCE = new MessageIdSelector();

		public MessageIdSelector() {
			super(1);
		}

		@Override
		public Object invoke(Object o) {
			ChatMessage m = (ChatMessage) o;
			Intrinsics.checkNotNullParameter(m, "$this$addAllNoDuplicated");
			return m.getMessageId();
		}
	}

	/**
	 * Sorts by message id in ascending order; merge uses it.
	 */
	public static final class MessageIdComparator<T> implements Comparator {
		@Override
		public final int compare(Object a, Object b) {
			return ComparisonsKt.compareValues(((ChatMessage) a).getMessageId(), ((ChatMessage) b).getMessageId());
		}
	}
}
