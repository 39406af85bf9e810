package app.view;

import android.view.View;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/**
 * The views of a sequence (for example the children of a view group, in order) for Java loops; each
 * iterator() walks the underlying sequence again.
 */
public final class ViewSequence implements Iterable<View> {
    private final Sequence<View> views;

    public ViewSequence(Sequence<View> views) {
        this.views = views;
    }

    @Override
    public Iterator<View> iterator() {
        return views.iterator();
    }
}
