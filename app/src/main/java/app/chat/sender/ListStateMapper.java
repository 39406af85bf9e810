/*
 * Widens the Pair from the list combiner with a String into a Triple, filling gaps from the
 * fragment's cachedMessages and flag.
 */
package app.chat.sender;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.Triple;

public final class ListStateMapper extends Lambda implements Function2 {
    public final MessageListFragment this$0;

    public ListStateMapper(MessageListFragment messageListFragment) {
        super(2);
        this.this$0 = messageListFragment;
    }

    public final Object invoke(Object obj, Object obj2) {
        Pair pair = (Pair) obj;
        String str = (String) obj2;
        List list;
        List list2;
        Boolean bool;
        MessageListFragment messageListFragment = this.this$0;
        // Only a null pair or a null list falls back; unlike the combiner, an empty list is kept
        // as it is.
        if (pair == null || (list2 = (List) pair.getFirst()) == null) {
            list = messageListFragment.cachedMessages;
        } else {
            list = list2;
        }
        if (pair != null) {
            bool = (Boolean) pair.getSecond();
        } else {
            bool = Boolean.valueOf(messageListFragment.flag);
        }
        boolean booleanValue = bool.booleanValue();
        // The String passes through unchanged, null included, so (null, "hi") gives
        // (cachedMessages, flag, "hi").
        return new Triple<>(list, booleanValue, str);
    }
}
