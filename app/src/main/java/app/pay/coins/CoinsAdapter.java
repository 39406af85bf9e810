/*
 * Shows a list of coin offers, one CoinViewHolder row per CoinsCommodity. Binding writes the
 * diamond count, the optional discount tag and the price, colours the count and price by the
 * item's selected flag, and attaches a click listener. A tap leads to CoinSelectJob, which
 * rewrites the flags in items and calls notifyDataSetChanged, so every row is bound again with its
 * new state.
 */
package app.pay.coins;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import cn.jalvatra.android.config.CoinSpec;

import java.util.ArrayList;
import java.util.List;

public final class CoinsAdapter extends RecyclerView.Adapter {
    public final List<CoinsCommodity> items;

    /**
     * The list is stored as given, and selection jobs change its elements in place.
     */
    public CoinsAdapter(ArrayList<CoinsCommodity> items) {
        this.items = items;
    }

    /** Same as above for a Kotlin caller's read-only list, kept as passed in. */
    public CoinsAdapter(List<CoinsCommodity> items) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CoinViewHolder coinViewHolder = (CoinViewHolder) holder;
        CoinsCommodity value = items.get(position);
        TextView titleView = coinViewHolder.diamondCountTitle;
        // The count is followed by a fixed suffix, so a count of 60 shows as "60钻石".
        String title = value.spec.getDiamondCount() + "钻石";
        titleView.setText(title);
        // Both branches set the colour, so a recycled holder never keeps the previous item's
        // highlight.
        if (value.selected) {
            coinViewHolder.diamondCountTitle.setTextColor(Color.parseColor("#FF3479"));
            coinViewHolder.priceText.setTextColor(Color.parseColor("#FF3479"));
        } else {
            coinViewHolder.diamondCountTitle.setTextColor(Color.parseColor("#333333"));
            coinViewHolder.priceText.setTextColor(Color.parseColor("#333333"));
        }
        CoinSpec saleItem = value.spec;
        String discountTag = saleItem.getSaveText();
        // A null or empty tag hides the tag view with GONE, which collapses its space.
        boolean hasTag = !(discountTag == null || discountTag.length() == 0);
        coinViewHolder.saveText.setVisibility(hasTag ? View.VISIBLE : View.GONE);
        coinViewHolder.saveText.setText(saleItem.getSaveText());
        String price = saleItem.getPriceText();
        coinViewHolder.priceText.setText(price);
        View container = coinViewHolder.itemContainer;
        container.setSelected(value.selected); // 根据选择状态更新背景
        // The listener captures the position at bind time. notifyDataSetChanged after each
        // selection rebinds the rows, which replaces these listeners with ones holding current
        // positions.
        container.setOnClickListener(new CoinItemClickListener(container, container, this, value, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(2131558634, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "v");
        return new CoinViewHolder(view);
    }
}
