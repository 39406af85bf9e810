package viewgroup;

import android.view.View;
import android.view.ViewGroup;

import kotlin.sequences.Sequence;

import view.ViewIterator;

/** The children of a view group in order, walked by a {@link ViewIterator}. */
public final class ViewGroups {

    private ViewGroups() {
    }

    public static Sequence<View> children(ViewGroup group) {
        return () -> new ViewIterator(group);
    }
}
