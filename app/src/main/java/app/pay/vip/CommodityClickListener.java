package app.pay.vip;

import android.view.View;

import java.util.List;

/**
 * A tap on a VIP plan row: only the plan at position stays selected and the list is redrawn, so
 * the old and the new selection repaint. The row ignores taps for 500 ms after, like the other
 * pay rows.
 */
public final class CommodityClickListener implements View.OnClickListener {
    public final View clickedView;
    public final View rowView;
    public final VipCommodityAdapter adapter;
    public final int position;

    public CommodityClickListener(View clickedView, View rowView, VipCommodityAdapter adapter, int position) {
        this.clickedView = clickedView;
        this.rowView = rowView;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        final View clicked = this.clickedView;
        clicked.setClickable(false);
        List<VipCommodity> items = this.adapter.items;
        for (int index = 0; index < items.size(); index++) {
            items.get(index).isSelected = index == this.position;
        }
        this.adapter.notifyDataSetChanged();
        clicked.postDelayed(() -> clicked.setClickable(true), 500L);
    }
}
