/*
 * Caches the icon, title, price and count views of one gift row, stored as the row's tag, so
 * GiftItemAdapter can rebind a recycled row without repeating view lookups.
 */
package app.gift.panel;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class GiftItemHolder {
    public final TextView count;
    public final ImageView icon;
    public final TextView price;
    public final TextView title;

    public GiftItemHolder(ImageView icon, TextView title, TextView price, LinearLayout gift, TextView count) {
        this.icon = icon;
        this.title = title;
        this.price = price;
        this.count = count;
    }
}
