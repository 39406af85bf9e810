/*
 * Finds the check icon, title and clickable container of one occupation row once, when the row is
 * created, so OccupationAdapter can set them on each bind without searching again.
 */
package app.profile.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import cn.jalvatra.android.R;

public final class OccupationViewHolder2 extends RecyclerView.ViewHolder {
    public final ImageView checkedIcon;
    public final View itemContainer;
    public final TextView titleView;

    public OccupationViewHolder2(View view) {
        super(view);
        // Each lookup throws at creation if list_item_property lacks that id, and the ImageView
        // and TextView casts throw if the view has another type.
        View findViewById = view.findViewById(R.id.checkedView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.checkedView)");
        this.checkedIcon = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.titleTextView);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.titleTextView)");
        this.titleView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.propertyItemView);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.propertyItemView)");
        this.itemContainer = findViewById3;
    }
}
