/*
 * Holds the views of one entry layout: the EntryView root, its image, a spacer and a text view,
 * all fixed at construction.
 */
package bindings;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import pub.fury.scaffold.widget.AspectRatioImageView;
import pub.fury.scaffold.widget.EntryView;

public final class EntryViewHolder {
    public final AspectRatioImageView image;
    /**
     * Typed as a plain View, although the constructor always stores an EntryView here.
     */
    public final View root;
    public final Space spacer;
    public final TextView text;

    public EntryViewHolder(EntryView entryView, AspectRatioImageView aspectRatioImageView, Space space, TextView textView) {
        this.root = entryView;
        this.image = aspectRatioImageView;
        this.spacer = space;
        this.text = textView;
    }
}
