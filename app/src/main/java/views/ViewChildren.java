package views;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewGroupKt;

import kotlin.sequences.Sequence;

/** The children of a view group in order (androidx's ViewGroup.children, for Java callers). */
public final class ViewChildren {

    private ViewChildren() {
    }

    public static Sequence<View> getChildren(ViewGroup group) {
        return ViewGroupKt.getChildren(group);
    }

    /** {@link #getChildren} under the other name the pagers call it by. */
    public static Sequence<View> childrenOf(ViewGroup group) {
        return getChildren(group);
    }
}
