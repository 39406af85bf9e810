/*
 * Looks up the title, top image and shortfall tag views of a withdrawal row once, when the holder
 * is created, so that each bind can set them without searching again.
 */
package app.profit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jalvatra.android.R;
import kotlin.jvm.internal.Intrinsics;

public final class WithdrawViewHolder extends RecyclerView.ViewHolder {
    public final TextView notEnoughMoneyTagView;
    public final ImageView topImageView;
    public final TextView titleView;

    public WithdrawViewHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.title);
        // Each check throws at once if the inflated layout lacks that id, instead of failing later
        // during binding. The casts that follow fail if a view has a different type.
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.title)");
        this.titleView = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.topImage);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.topImage)");
        this.topImageView = (ImageView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.notEnoughMoneyTag);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.notEnoughMoneyTag)");
        this.notEnoughMoneyTagView = (TextView) findViewById3;
    }
}
