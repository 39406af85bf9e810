package viewgroup;

import android.view.View;
import android.view.ViewGroup;

import kotlin.sequences.Sequence;

import views.ViewChildren;

/** The children of a view group in order, under the name the bottom bar calls it by. */
public final class ViewGroupChildren {

    private ViewGroupChildren() {
    }

    public static Sequence<View> children(ViewGroup group) {
        return ViewChildren.getChildren(group);
    }
}
