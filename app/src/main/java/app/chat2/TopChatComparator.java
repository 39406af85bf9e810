/*
 * Orders top chats by last message time, newest first, since it compares the second chat's time
 * against the first.
 */
package app.chat2;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import pb.chat.Chat;

public final class TopChatComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((Chat) b).getLastMessageTime(), ((Chat) a).getLastMessageTime());
    }
}
