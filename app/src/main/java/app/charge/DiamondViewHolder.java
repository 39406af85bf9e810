/*
 * Caches the five child views of one coin grid cell, found once when the holder is created, so
 * binding code can fill them without repeated lookups.
 */
package app.charge;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class DiamondViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout itemContainer;
    public final TextView diamondCountText;
    public final TextView saveText;
    public final TextView priceText;
    public final TextView forSaleText;

    /**
     * Each lookup is checked by Intrinsics, so a layout lacking one of these ids fails at
     * construction with a NullPointerException carrying the lookup text, and a view of another
     * type fails with ClassCastException at the cast.
     */
    public DiamondViewHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(2131362596);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.itemContainer)");
        this.itemContainer = (LinearLayout) findViewById;
        View findViewById2 = itemView.findViewById(2131362291);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.…iamondCountTitleTextView)");
        this.diamondCountText = (TextView) findViewById2;
        View findViewById3 = itemView.findViewById(2131363077);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.saveTextView)");
        this.saveText = (TextView) findViewById3;
        View findViewById4 = itemView.findViewById(2131362977);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.priceTextView)");
        this.priceText = (TextView) findViewById4;
        View findViewById5 = itemView.findViewById(2131362428);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.forSaleText)");
        this.forSaleText = (TextView) findViewById5;
    }
}
