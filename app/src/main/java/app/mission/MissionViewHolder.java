/*
 * Holds the three child views of one mission row. They are looked up once at construction, so
 * binding does not repeat findViewById. Each lookup is null-checked and cast, so a layout missing
 * one of these ids, or holding a different view type under it, fails when the holder is created.
 */
package app.mission;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class MissionViewHolder extends RecyclerView.ViewHolder {

    public final TextView rewardsTextView;
    public final ImageView checkIcon;
    public final TextView titleTextView;

    public MissionViewHolder(final View itemView) {
        super(itemView);
        final View viewById = itemView.findViewById(2131363054);
        Intrinsics.checkNotNullExpressionValue(viewById, "itemView.findViewById(R.id.rewardsTextView)");
        this.rewardsTextView = (TextView) viewById;
        final View viewById2 = itemView.findViewById(2131362151);
        Intrinsics.checkNotNullExpressionValue(viewById2, "itemView.findViewById(R.id.checkIcon)");
        this.checkIcon = (ImageView) viewById2;
        final View viewById3 = itemView.findViewById(2131363345);
        Intrinsics.checkNotNullExpressionValue(viewById3, "itemView.findViewById(R.id.titleTextView)");
        this.titleTextView = (TextView) viewById3;
    }
}
