/*
 * Maps any input to the fragment's flag as read at call time; the input value itself is ignored.
 */
package app.chat.sender;

public final class ListFilterMapper<I, O> implements androidx.arch.core.util.Function {
    public final MessageListFragment fragment;

    public final Object apply(Object obj) {
        return this.fragment.flag;
    }

    public ListFilterMapper(MessageListFragment messageListFragment) {
        this.fragment = messageListFragment;
    }
}
