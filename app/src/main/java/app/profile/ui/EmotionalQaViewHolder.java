/*
 * Holds one question row's title view and the container that answer rows are added to. Both are
 * looked up once, when the holder is created, so that binding does not search the layout again.
 */
package app.profile.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jalvatra.android.R;
import kotlin.jvm.internal.Intrinsics;

public final class EmotionalQaViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout choicesContainer;
    public final TextView titleView;

    public EmotionalQaViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.titleTextView);
        // Throws if the inflated layout lacks the id, so a wrong layout fails when the holder is
        // created rather than later, at bind.
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.titleTextView)");
        this.titleView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.choicesContainer);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.choicesContainer)");
        this.choicesContainer = (LinearLayout) findViewById2;
    }
}
