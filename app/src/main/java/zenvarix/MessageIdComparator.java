package zenvarix;

import java.util.Comparator;

import pb.chat.ChatMessage;

/**
 * Comparator used to sort ascending  {@link ChatMessage} using their messageId
 */
public final class MessageIdComparator<T> implements Comparator {

    @Override
    public final int compare(Object a, Object b) {
        // Both arguments are cast, so any non-ChatMessage element throws ClassCastException.
        return kotlin.comparisons.ComparisonsKt.compareValues(((ChatMessage) a).getMessageId(), ((ChatMessage) b).getMessageId());
    }
}
