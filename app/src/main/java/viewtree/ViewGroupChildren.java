package viewtree;

import android.view.ViewGroup;

import app.view.ViewSequence;
import views.ViewChildren;

/** The children of a view group in order, as the item decorations walk them. */
public final class ViewGroupChildren {

    private ViewGroupChildren() {
    }

    public static ViewSequence childrenOf(ViewGroup group) {
        return new ViewSequence(ViewChildren.getChildren(group));
    }
}
