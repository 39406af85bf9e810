/*
 * Orders chat messages by ascending message id, e.g. 2 before 5; FindMessagesByTypeAction sorts
 * merged results with it.
 */
package app.chat2;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import pb.chat.ChatMessage;

public final class MessageIdComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((ChatMessage) a).getMessageId(), ((ChatMessage) b).getMessageId());
    }
}
