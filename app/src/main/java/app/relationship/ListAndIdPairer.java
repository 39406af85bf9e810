/*
 * Stateless two-argument function, shared through INSTANCE, that puts a list first and a Long
 * second into an androidx Pair. FriendListFragment2 feeds it the users and the countdown.
 */
package app.relationship;

import androidx.core.util.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import java.util.List;

// Pairs the user list with the countdown value.
public final class ListAndIdPairer extends Lambda implements Function2 {
    public ListAndIdPairer() {
        super(2);
    }

    public static final ListAndIdPairer INSTANCE = new ListAndIdPairer();

    @Override
    public final Object invoke(Object list, Object id) {
        Long id2 = (Long) id;

        return new Pair<>((List) list, id2);
    }
}
