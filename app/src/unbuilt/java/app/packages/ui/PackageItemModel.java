package app.packages.ui;

import android.widget.ImageView;
import android.widget.TextView;

import bd.k_2;

import com.airbnb.epoxy.v_2;

import com.bumptech.glide.b_2;

public abstract class PackageItemModel extends v_2<PackageItemHolder> {
    /**
     * With these starting values, a model bound before any setter runs shows empty text and "x0".
     */
    public String iconUrl = "";

    public String titleStr = "";

    public int count = 0;

    @Override
    public final int h() {
        return 2131558697;
    }

    @Override
    public final void e(PackageItemHolder holder) {
        k_2.f(holder, "holder");

        // Indices 0, 1 and 2 must match the order of PackageItemHolder.properties.
        b_2.f((ImageView) holder.iconImage.getValue(holder, PackageItemHolder.properties[0])).l(iconUrl).G((ImageView) holder.iconImage.getValue(holder, PackageItemHolder.properties[0]));
        ((TextView) holder.titleText.getValue(holder, PackageItemHolder.properties[1])).setText(titleStr);
        ((TextView) holder.countText.getValue(holder, PackageItemHolder.properties[2])).setText("x" + count);
    }
}
