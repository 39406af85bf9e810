/*
 * Groups the views of one chat item row (root layout, chip, title text, aspect-ratio image and
 * icon) into final fields that are set once by the constructor.
 */
package bindings;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import pub.fury.scaffold.widget.AspectRatioImageView;
import pub.fury.scaffold.widget.chip.ChipSized;

public final class ChatItemHolder {
    public final ChipSized chip;
    public final ImageView iconView;
    public final AspectRatioImageView imageView;
    public final ConstraintLayout root;
    public final TextView titleView;

    /**
     * Parameter order differs from field order: the chip comes second and the icon last, so
     * callers must pass the views in this order.
     */
    public ChatItemHolder(ConstraintLayout root, ChipSized chipSized, TextView titleView, AspectRatioImageView imageView, ImageView iconView) {
        this.root = root;
        this.chip = chipSized;
        this.titleView = titleView;
        this.imageView = imageView;
        this.iconView = iconView;
    }
}
