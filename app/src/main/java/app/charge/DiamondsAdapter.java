/*
 * Shows coin commodities in a RecyclerView. Each row displays the count, price, and optional save
 * and sale labels from the item's spec, using the theme's primary color for selected items and
 * fixed colors otherwise. The items list is shared with DiamondSelectJob, which a row tap launches
 * to rewrite every selected flag before notifyDataSetChanged rebinds the rows.
 */
package app.charge;

import android.view.ViewGroup;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.pay.coins.CoinsCommodity;

import cn.jalvatra.android.config.CoinSpec;

import java.util.List;

import app.ui.base.ThemeResolver;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class DiamondsAdapter extends RecyclerView.Adapter {
    public final List<CoinsCommodity> items;
    /**
     * Unselected count color, computed by PrimaryTextColorSupplier on first use and then reused;
     * secondaryTextColor does the same for the price.
     */
    public final Lazy primaryTextColor;
    public final Lazy secondaryTextColor;

    public DiamondsAdapter(List<CoinsCommodity> items) {
        this.items = items;
        primaryTextColor = LazyKt.lazy(PrimaryTextColorSupplier.INSTANCE);
        secondaryTextColor = LazyKt.lazy(SecondaryTextColorSupplier.INSTANCE);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DiamondViewHolder holder = (DiamondViewHolder) viewHolder;
        List<CoinsCommodity> items = this.items;
        CoinSpec spec = items.get(position).spec;

        LinearLayout itemContainer = holder.itemContainer;
        if (itemContainer != null) {
            // The listener captures the position at bind time, which stays correct because every
            // selection change rebinds all rows.
            itemContainer.setOnClickListener(new DiamondClickListener(itemContainer, itemContainer, this, position));
        }

        Context context = itemContainer.getContext();
        boolean selected = items.get(position).selected;
        TextView priceText = holder.priceText;
        TextView diamondCountText = holder.diamondCountText;
        if (selected) {
            Intrinsics.checkNotNullExpressionValue(context, "context");
            diamondCountText.setTextColor(ThemeResolver.resolveThemeColor(context, ThemeResolver.resolveThemeAttribute(context, android.R.attr.colorPrimary)));
            priceText.setTextColor(ThemeResolver.resolveThemeColor(context, ThemeResolver.resolveThemeAttribute(context, android.R.attr.colorPrimary)));
        } else {
            diamondCountText.setTextColor(((Number) primaryTextColor.getValue()).intValue());
            priceText.setTextColor(((Number) secondaryTextColor.getValue()).intValue());
        }
        // Copies the flag into the view's selected state so that drawables depending on that state
        // can react.
        itemContainer.setSelected(items.get(position).selected);

        // A null m() falls back to the string form of c(); for example, a null m() with c()
        // returning 60 shows "60".
        String countText = spec.m();
        if (countText == null) {
            countText = String.valueOf(spec.c());
        }
        diamondCountText.setText(countText);

        String saveLabel = spec.h();
        int saveVisibility;
        if (saveLabel != null && saveLabel.length() != 0) {
            saveVisibility = 0;
        } else {
            saveVisibility = 1;
        }
        TextView saveText = holder.saveText;
        // A non-empty label gives 0 ^ 1 = 1, so the view is VISIBLE; a null or empty label gives 1
        // ^ 1 = 0, so it is GONE and takes no space.
        saveText.setVisibility((saveVisibility ^ 1) != 0 ? 0 : 8);
        saveText.setText(spec.h());

        priceText.setText(spec.e());

        String forSale = spec.b();
        int forSaleVisibility;
        if (forSale != null && forSale.length() != 0) {
            forSaleVisibility = 0;
        } else {
            forSaleVisibility = 1;
        }
        TextView forSaleText = holder.forSaleText;
        // Unlike the save label, a missing sale label makes the view INVISIBLE, so it still holds
        // its space in the row.
        forSaleText.setVisibility(forSaleVisibility != 0 ? 4 : 0);
        forSaleText.setText(spec.b());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated against the parent without attaching, so the RecyclerView adds the view itself
        // while layout params still come from the parent.
        View v = LayoutInflater.from(parent.getContext()).inflate(2131558643, parent, false);
        Intrinsics.checkNotNullExpressionValue(v, "v");
        return new DiamondViewHolder(v);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
