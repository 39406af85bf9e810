/*
 * Caches the six views of a diamond tile, looked up once at creation so that each bind only
 * updates their content and state.
 */
package app.pay.coins;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import cn.jalvatra.android.R;

public final class DiamondViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout itemContainer;
    public final ImageView checkIcon;
    public final TextView diamondCountTitle;
    public final TextView saveText;
    public final TextView priceText;
    public final TextView forSaleText;

    public DiamondViewHolder(View itemView) {
        super(itemView);
        // Every lookup is null-checked and cast, so a layout missing an id, or holding a different
        // view type, fails here instead of during binding.
        View containerView = itemView.findViewById(R.id.itemContainer);
        Intrinsics.checkNotNullExpressionValue(containerView, "itemView.findViewById(R.id.itemContainer)");
        // The container must be a LinearLayout because DiamondClickListener takes LinearLayout
        // arguments.
        this.itemContainer = (LinearLayout) containerView;
        View titleView = itemView.findViewById(R.id.diamondCountTitleTextView);
        Intrinsics.checkNotNullExpressionValue(titleView, "itemView.findViewById(R.…iamondCountTitleTextView)");
        this.diamondCountTitle = (TextView) titleView;
        View saveView = itemView.findViewById(R.id.saveTextView);
        Intrinsics.checkNotNullExpressionValue(saveView, "itemView.findViewById(R.id.saveTextView)");
        this.saveText = (TextView) saveView;
        View priceView = itemView.findViewById(R.id.priceTextView);
        Intrinsics.checkNotNullExpressionValue(priceView, "itemView.findViewById(R.id.priceTextView)");
        this.priceText = (TextView) priceView;
        // forSaleText and checkIcon are looked up only in this holder, not in the coin row's
        // holder.
        View forSaleView = itemView.findViewById(R.id.forSaleText);
        Intrinsics.checkNotNullExpressionValue(forSaleView, "itemView.findViewById(R.id.forSaleText)");
        this.forSaleText = (TextView) forSaleView;
        // checkIcon is shown only for the selected tile, and forSaleText is hidden but keeps its
        // space when empty.
        View checkView = itemView.findViewById(R.id.checkIcon);
        Intrinsics.checkNotNullExpressionValue(checkView, "itemView.findViewById(R.id.checkIcon)");
        this.checkIcon = (ImageView) checkView;
    }
}
