/*
 * Joins a message list and an optional Boolean into a Pair, falling back to the fragment's
 * cachedMessages and flag when either is missing.
 */
package app.chat.sender;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;

public final class ListStateCombiner extends Lambda implements Function2 {
    public final MessageListFragment this$0;

    public ListStateCombiner(MessageListFragment messageListFragment) {
        super(2);
        this.this$0 = messageListFragment;
    }

    public final Object invoke(Object obj, Object obj2) {
        List list = (List) obj;
        Boolean bool = (Boolean) obj2;
        boolean z;
        // Null and empty lists both count as missing, so ([], null) yields (cachedMessages, flag).
        if (list == null || list.isEmpty()) {
            z = false;
        } else {
            z = true;
        }
        MessageListFragment messageListFragment = this.this$0;
        if (!z) {
            list = messageListFragment.cachedMessages;
        }
        // z is reused: from here it holds the Boolean, not the result of the list check.
        if (bool != null) {
            z = bool.booleanValue();
        } else {
            z = messageListFragment.flag;
        }
        return new Pair<>(list, z);
    }
}
