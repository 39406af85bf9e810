/*
 * Binds a grid of diamond offers, one DiamondViewHolder per CoinsCommodity. Each bind wires a
 * DiamondClickListener to the tile and reflects the selected flag in the background and check
 * icon. It also fills the title, the optional save tag, the price and the optional for-sale text.
 * A tap ends in DiamondSelectJob rewriting the flags and calling notifyDataSetChanged, which
 * rebinds every tile.
 */
package app.pay.coins;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import cn.jalvatra.android.config.CoinSpec;

import java.util.List;
import kotlin.LazyKt;

public final class DiamondsSquareAdapter extends RecyclerView.Adapter {
    public final List<CoinsCommodity> items;

    /**
     * The list is kept by reference, so selection changes made by DiamondSelectJob are seen here.
     */
    public DiamondsSquareAdapter(List<CoinsCommodity> list) {
        this.items = list;
        LazyKt.lazy(DarkTextColorSupplier.INSTANCE);
        LazyKt.lazy(LightTextColorSupplier.INSTANCE);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DiamondViewHolder diamondViewHolder = (DiamondViewHolder) holder;
        List<CoinsCommodity> list = items;
        CoinsCommodity item = list.get(position);
        CoinSpec commodity = item.spec;
        LinearLayout linearLayout = diamondViewHolder.itemContainer;
        if (linearLayout != null) {
            linearLayout.setOnClickListener(new DiamondClickListener(linearLayout, linearLayout, this, position));
        }
        diamondViewHolder.itemContainer.setSelected(list.get(position).selected); // 设置选中背景
        boolean selected = list.get(position).selected;
        // 0 and 8 are VISIBLE and GONE, so the check appears only on the selected tile.
        diamondViewHolder.checkIcon.setVisibility(selected ? 0 : 8);
        String title = commodity.getTitle();
        // Without a title the bare count is shown, so a count of 60 displays as "60".
        if (title == null) {
            title = String.valueOf(commodity.getDiamondCount());
        }
        diamondViewHolder.diamondCountTitle.setText(title);
        String saveText = commodity.getSaveText();
        boolean hasSaveText = !(saveText == null || saveText.length() == 0);
        diamondViewHolder.saveText.setVisibility(hasSaveText ? View.VISIBLE : View.GONE);
        diamondViewHolder.saveText.setText(commodity.getSaveText());
        String price = commodity.getPriceText();
        diamondViewHolder.priceText.setText(price);
        String forSale = commodity.getForSaleText();
        boolean forSaleEmpty = forSale == null || forSale.length() == 0;
        // INVISIBLE keeps the space of an empty for-sale line. An empty save tag above uses GONE
        // and collapses instead.
        diamondViewHolder.forSaleText.setVisibility(forSaleEmpty ? View.INVISIBLE : View.VISIBLE);
        diamondViewHolder.forSaleText.setText(commodity.getForSaleText());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflates the tile layout without attaching it, because RecyclerView attaches it itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131558635, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "v");
        return new DiamondViewHolder(view);
    }
}
