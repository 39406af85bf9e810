/*
 * Combines a list and a Long into a Pair, in that order. FriendListFragment uses the one shared
 * instance to merge the friends list with the countdown value.
 */
package app.relationship;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;

import java.util.List;

public final class ListPairCreator extends Lambda implements Function2 {
    public static final ListPairCreator INSTANCE = new ListPairCreator();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List list = (List) obj;
        Long value = (Long) obj2;
        return new Pair<>(list, value);
    }

    public ListPairCreator() {
        super(2);
    }
}
