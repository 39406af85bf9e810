package app.profile.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Row holder that looks up the row's TextView once, when the holder is created, and keeps it in
 * label.
 */
public final class OccupationViewHolder extends RecyclerView.ViewHolder {
    public final TextView label;

    public OccupationViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(2131363304); // textView
        // Throws if the inflated row has no view with that id.
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.textView)");
        this.label = (TextView) findViewById;
    }
}
