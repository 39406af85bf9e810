/*
 * View holder for one question row: it looks up the title, the container for answer rows and two
 * buttons once, when created, so each bind reuses them without searching again. Each lookup is
 * checked against null, so a layout that lacks any of these views fails here rather than later
 * during binding.
 */
package app.profile.edit;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class QuestionHolder extends RecyclerView.ViewHolder {
    /**
     * Emptied and refilled with choice rows on every bind.
     */
    public final LinearLayout choicesContainer;
    public final Button finishButton;
    /**
     * The adapter shows this between the first and last question and binds it to
     * NextClickListener.
     */
    public final Button perButton;
    public final TextView titleText;

    public QuestionHolder(View view) {
        super(view);
        TextView textView = (TextView) view.findViewById(2131363345);
        Intrinsics.checkNotNullExpressionValue(textView, "itemView.findViewById(R.id.titleTextView)");
        this.titleText = textView;
        LinearLayout linearLayout = (LinearLayout) view.findViewById(2131362165);
        Intrinsics.checkNotNullExpressionValue(linearLayout, "itemView.findViewById(R.id.choicesContainer)");
        this.choicesContainer = linearLayout;
        Button button = (Button) view.findViewById(2131362932);
        Intrinsics.checkNotNullExpressionValue(button, "itemView.findViewById(R.id.perBtn)");
        this.perButton = button;
        Button button2 = (Button) view.findViewById(2131362404);
        Intrinsics.checkNotNullExpressionValue(button2, "itemView.findViewById(R.id.finishBtn)");
        this.finishButton = button2;
    }
}
