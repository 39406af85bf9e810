/*
 * Finds the row's title, score and top-image views once, when the holder is built, so each bind
 * reuses them. Each lookup is null-checked and cast, so a row layout that lacks one of these ids
 * or has the wrong view type fails here, not during binding.
 */
package app.profit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.auth.R;
import kotlin.jvm.internal.Intrinsics;

public final class ExchangeMoneyViewHolder extends RecyclerView.ViewHolder {
    public final TextView integralView;
    public final ImageView topImageView;
    public final TextView titleView;

    public ExchangeMoneyViewHolder(View itemView) {
        super(itemView);
        // The check throws when the id is missing from the inflated row, and the cast throws if
        // the view is not a TextView.
        View viewFindViewById = itemView.findViewById(R.id.title);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "itemView.findViewById(R.id.title)");
        this.titleView = (TextView) viewFindViewById;
        View viewFindViewById2 = itemView.findViewById(2131362580);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "itemView.findViewById(R.id.integral)");
        this.integralView = (TextView) viewFindViewById2;
        View viewFindViewById3 = itemView.findViewById(2131363366);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "itemView.findViewById(R.id.topImage)");
        this.topImageView = (ImageView) viewFindViewById3;
        View viewFindViewById4 = itemView.findViewById(2131362833);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById4, "itemView.findViewById(R.id.notEnoughIntegralTag)");
        TextView textView = (TextView) viewFindViewById4;
    }
}
