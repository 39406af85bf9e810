package views;

import android.view.View;
import android.view.ViewGroup;

import kotlin.sequences.Sequence;

/** The children of a view group in order, under the name the gift panel's popup calls it by. */
public final class ChildViews {

    private ChildViews() {
    }

    public static Sequence<View> of(ViewGroup group) {
        return ViewChildren.getChildren(group);
    }
}
