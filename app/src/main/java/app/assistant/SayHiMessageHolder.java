/*
 * Holds the views of a greeting text row for an Epoxy model. bindView, which Epoxy calls for each
 * inflated item view, finds six views by id, casts them and keeps them in public fields that the
 * model reads directly. A missing id throws with the lookup text as its message, and a view of
 * another type throws ClassCastException.
 */
package app.assistant;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jalvatra.android.R;
import com.airbnb.epoxy.EpoxyHolder;
import kotlin.jvm.internal.Intrinsics;

public final class SayHiMessageHolder extends EpoxyHolder {
    
    /**
     * Null until bindView runs.
     */
    public TextView timeTitle;
    
    public TextView numberOrder;
    
    public TextView contentText;
    
    public ImageView editButton;
    
    public TextView auditingText;
    
    public ImageView avatar;
    
    public View contentView;

    @Override
    public final void bindView(View itemView) {
        timeTitle = (TextView) java.util.Objects.requireNonNull(itemView.findViewById(R.id.timeTitle), "itemView.findViewById(R.id.timeTitle)");
        View findViewById = itemView.findViewById(R.id.numberOrderTextView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.numberOrderTextView)");
        numberOrder = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.contentTextView);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.contentTextView)");
        contentText = (TextView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.edit);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.edit)");
        editButton = (ImageView) findViewById3;
        View findViewById4 = itemView.findViewById(R.id.auditing);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.auditing)");
        auditingText = (TextView) findViewById4;
        View findViewById5 = itemView.findViewById(R.id.avatar);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.avatar)");
        avatar = (ImageView) findViewById5;
        // No separate contentView id is looked up: the content text view itself serves as
        // contentView, so both fields refer to the same view.
        contentView = contentText;
    }
}
