/*
 * Binds one package row: Glide loads iconUrl into the icon, and the title and the count, prefixed
 * with x, go into the two text views; PackageItemEpoxyModel adds the setters and creates the
 * holder.
 */
package app.packages.ui;

import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;

public abstract class PackageItemModel extends EpoxyModelWithHolder<PackageItemHolder> {
    /**
     * These start empty or zero, so a row with nothing set shows a blank title and the count text
     * x0.
     */
    public String iconUrl = "";

    public String titleStr = "";

    public int count = 0;

    @Override
    public final int getDefaultLayout() {
        return 2131558697;
    }

    @Override
    public final void bind(PackageItemHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        Glide.with((ImageView) holder.iconImage.getValue(holder, PackageItemHolder.properties[0])).load(iconUrl).into((ImageView) holder.iconImage.getValue(holder, PackageItemHolder.properties[0]));
        ((TextView) holder.titleText.getValue(holder, PackageItemHolder.properties[1])).setText(titleStr);
        ((TextView) holder.countText.getValue(holder, PackageItemHolder.properties[2])).setText("x" + count);
    }
}
