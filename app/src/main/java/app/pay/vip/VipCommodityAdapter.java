/*
 * Binds a list of selectable VIP commodities to RecyclerView rows. onCreateViewHolder inflates one
 * row layout, and the view holder caches that row's text views and container. onBindViewHolder
 * fills them from the row's VipSpec, marks the container selected from the item's flag, applies
 * the shared minimum height and attaches a click listener built with this adapter and the row
 * position. The list is kept exactly as passed in, so changes to it appear only once the adapter
 * is notified.
 */
package app.pay.vip;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jalvatra.android.config.VipSpec;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class VipCommodityAdapter extends RecyclerView.Adapter {

    /**
     * Minimum height, in pixels, applied to every row container on each bind.
     */
    public final int $itemMinHeight;
    public final List<VipCommodity> items;

    public VipCommodityAdapter(int itemMinHeight, ArrayList commodities) {
        this.items = commodities;
        this.$itemMinHeight = itemMinHeight;
    }

    /** Same as above for a Kotlin caller's read-only list: items is still that list as passed in. */
    public VipCommodityAdapter(int itemMinHeight, List<VipCommodity> commodities) {
        this.items = commodities;
        this.$itemMinHeight = itemMinHeight;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        VipCommodityViewHolder holder = (VipCommodityViewHolder) viewHolder;
        List<VipCommodity> items = this.items;
        VipSpec vipSpec = items.get(position).spec;
        String rewards = vipSpec.getRewards();
        String rewardsTip = vipSpec.getRewardsTip();
        // Null and empty strings count the same, both when choosing the label and when deciding
        // whether to hide the view.
        boolean rewardsEmpty = rewards == null || rewards.length() == 0;
        boolean rewardsTipEmpty = rewardsTip == null || rewardsTip.length() == 0;
        // Prefer the tip, then the rewards, else leave the label blank
        String rewardsLabel = !rewardsTipEmpty ? rewardsTip : !rewardsEmpty ? rewards : "";
        TextView rewardsText = holder.rewardsText;
        rewardsText.setText(rewardsLabel);
        // Example: tip "" and rewards "x" show "x". When both are empty the label is blank and
        // INVISIBLE, so the row keeps its space instead of collapsing as GONE would.
        rewardsText.setVisibility(rewardsEmpty && rewardsTipEmpty ? View.INVISIBLE : View.VISIBLE);
        holder.titleText.setText(vipSpec.getTitle());
        TextView saveText = holder.saveText;
        // Strike-through text
        saveText.setPaintFlags(saveText.getPaintFlags() | 0x10);
        saveText.setText(vipSpec.getSaveText());
        String save = vipSpec.getSaveText();
        saveText.setVisibility(save == null || save.length() == 0 ? View.INVISIBLE : View.VISIBLE);
        // Only a discount of exactly 0.0f picks the regular price text; any other value, negative
        // ones included, shows the discounted price text.
        String price = vipSpec.getDiscount() == 0.0f ? vipSpec.getPriceText() : vipSpec.getDiscountPriceText();
        holder.priceText.setText(price);
        boolean selected = items.get(position).isSelected;
        View itemContainer = holder.itemContainer;
        itemContainer.setSelected(selected);
        itemContainer.setMinimumHeight(this.$itemMinHeight);
        // The listener captures this bind's position, so if rows move without being rebound it
        // still refers to the old index.
        itemContainer.setOnClickListener(new CommodityClickListener(itemContainer, itemContainer, this, position));
        holder.discountTimer.setVisibility(!vipSpec.getShowDiscountTimer() ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so that its layout params are used.
        View view = layoutInflater.inflate(2131558726, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "v");
        return new VipCommodityViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Looks up each child view once per row, so a missing id fails when the holder is built rather
     * than at bind time.
     */
    public static final class VipCommodityViewHolder extends RecyclerView.ViewHolder {

        public final View itemContainer;
        public final TextView rewardsText;
        public final TextView titleText;
        public final TextView saveText;
        public final TextView priceText;
        public final TextView discountTimer;

        public VipCommodityViewHolder(View view) {
            super(view);
            View view3 = view.findViewById(2131363054);
            Intrinsics.checkNotNullExpressionValue(view3, "itemView.findViewById(R.id.rewardsTextView)");
            this.rewardsText = (TextView) view3;
            view3 = view.findViewById(2131363489);
            Intrinsics.checkNotNullExpressionValue(view3, "itemView.findViewById(R.id.vipTitleTextView)");
            this.titleText = (TextView) view3;
            view3 = view.findViewById(2131363077);
            Intrinsics.checkNotNullExpressionValue(view3, "itemView.findViewById(R.id.saveTextView)");
            this.saveText = (TextView) view3;
            view3 = view.findViewById(2131362977);
            Intrinsics.checkNotNullExpressionValue(view3, "itemView.findViewById(R.id.priceTextView)");
            this.priceText = (TextView) view3;
            view3 = view.findViewById(2131362596);
            Intrinsics.checkNotNullExpressionValue(view3, "itemView.findViewById(R.id.itemContainer)");
            this.itemContainer = view3;
            view3 = view.findViewById(2131362303);
            Intrinsics.checkNotNullExpressionValue(view3, "itemView.findViewById(R.id.discountTimer)");
            this.discountTimer = (TextView) view3;
        }
    }

}
