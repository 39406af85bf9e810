/*
 * Holds the four views of one coin row, found once when the holder is created so that binding only
 * sets text, colours and state.
 */
package app.pay.coins;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import cn.jalvatra.android.R;

public final class CoinViewHolder extends RecyclerView.ViewHolder {
    public final TextView diamondCountTitle;
    public final TextView saveText;
    public final TextView priceText;
    public final View itemContainer;

    public CoinViewHolder(View view) {
        super(view);
        // Each lookup is checked for null and then cast, so construction fails at once if the
        // inflated layout lacks one of these ids or uses a different view type for it.
        View titleView = view.findViewById(R.id.diamondCountTitleTextView);
        Intrinsics.checkNotNullExpressionValue(titleView, "itemView.findViewById(R.…iamondCountTitleTextView)");
        diamondCountTitle = (TextView) titleView;
        View saveView = view.findViewById(R.id.saveTextView);
        Intrinsics.checkNotNullExpressionValue(saveView, "itemView.findViewById(R.id.saveTextView)");
        saveText = (TextView) saveView;
        View priceView = view.findViewById(R.id.priceTextView);
        Intrinsics.checkNotNullExpressionValue(priceView, "itemView.findViewById(R.id.priceTextView)");
        priceText = (TextView) priceView;
        View containerView = view.findViewById(R.id.itemContainer);
        Intrinsics.checkNotNullExpressionValue(containerView, "itemView.findViewById(R.id.itemContainer)");
        // itemContainer is kept as a plain View. The adapter uses it for the selection background
        // and for clicks.
        itemContainer = containerView;
    }
}
