/*
 * Comparator ordering ChatMessage objects by ascending message id; any argument that is not a
 * ChatMessage fails the cast.
 */
package app.party4;

import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;
import pb.chat.ChatMessage;

// 按消息id升序排序
public final class ChatMessageIdComparator<T> implements Comparator {
	@Override
	public final int compare(Object a, Object b) {
		return ComparisonsKt.compareValues(((ChatMessage) a).getMessageId(), ((ChatMessage) b).getMessageId());
	}
}
