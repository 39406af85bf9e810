/*
 * Holds the views of an image message row for an Epoxy model. Epoxy calls bindView once for each
 * inflated item view; it looks up seven views by id and caches them in public fields, which the
 * getters below return. A missing id throws with the lookup text as its message, so once bindView
 * returns, every field is non-null.
 */
package app.assistant;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jalvatra.android.R;
import com.airbnb.epoxy.EpoxyHolder;
import kotlin.jvm.internal.Intrinsics;

public final class ImageMessageHolder extends EpoxyHolder {
    
    /**
     * Null until bindView runs.
     */
    public TextView timeTitle;
    
    public TextView numberOrder;
    
    public ImageView editButton;
    
    public TextView auditingText;
    
    public ImageView contentImage;
    
    public ImageView avatar;
    
    public View contentView;

    @Override
    public final void bindView(View itemView) {
        // The first lookup uses Objects.requireNonNull and the rest use Kotlin's Intrinsics check;
        // both throw at the missing id and stop bindView, which leaves the later fields unset.
        timeTitle = (TextView) java.util.Objects.requireNonNull(itemView.findViewById(R.id.timeTitle), "itemView.findViewById(R.id.timeTitle)");
        View findViewById = itemView.findViewById(R.id.numberOrderTextView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.numberOrderTextView)");
        // Each cast throws ClassCastException if the view found under that id has another type.
        numberOrder = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.edit);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.edit)");
        editButton = (ImageView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.auditing);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.auditing)");
        auditingText = (TextView) findViewById3;
        View findViewById4 = itemView.findViewById(R.id.contentImage);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.contentImage)");
        contentImage = (ImageView) findViewById4;
        View findViewById5 = itemView.findViewById(R.id.avatar);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.avatar)");
        avatar = (ImageView) findViewById5;
        View findViewById6 = itemView.findViewById(R.id.contentView);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "itemView.findViewById(R.id.contentView)");
        // contentView stays a plain View, so the layout may use any view type for
        // R.id.contentView.
        contentView = findViewById6;
    }

    // The row's views under the names the reply-image model reads them by.
    public final TextView getTimeDesc() {
        return timeTitle;
    }

    public final ImageView getAvatar() {
        return avatar;
    }

    public final TextView getNoNumber() {
        return numberOrder;
    }

    public final ImageView getContentImage() {
        return contentImage;
    }

    public final ImageView getEditBtn() {
        return editButton;
    }

    public final TextView getAuditingStatusText() {
        return auditingText;
    }

    public final View getContentView() {
        return contentView;
    }
}
