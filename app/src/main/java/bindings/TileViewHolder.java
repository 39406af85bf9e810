/*
 * Holds the views of a two-sided tile: a TileView root plus an image, a text and a spacer for each
 * of the left and right halves, all assigned once in the constructor.
 */
package bindings;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import pub.fury.scaffold.widget.AspectRatioImageView;
import pub.fury.scaffold.widget.TileView;

public final class TileViewHolder {
    public final AspectRatioImageView leftImage;
    public final TextView leftText;
    public final Space leftSpacer;
    public final AspectRatioImageView rightImage;
    public final View root;
    public final TextView rightText;
    public final Space rightSpacer;

    /**
     * Arguments are grouped by kind (images, then spacers, then texts), each pair left before
     * right, rather than grouped by side.
     */
    public TileViewHolder(TileView root, AspectRatioImageView leftImage, AspectRatioImageView rightImage, Space leftSpacer, Space rightSpacer, TextView leftText, TextView rightText) {
        this.root = root;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.leftSpacer = leftSpacer;
        this.rightSpacer = rightSpacer;
        this.leftText = leftText;
        this.rightText = rightText;
    }
}
