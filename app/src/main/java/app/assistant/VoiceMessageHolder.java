/*
 * Holds the views of a voice message row for an Epoxy model. bindView finds seven views by id once
 * for each inflated item view, casts them and stores them in public fields that the one-line
 * getters return. A missing id throws with the lookup text as its message, a view of the wrong
 * type throws ClassCastException, and every field stays null until bindView runs.
 */
package app.assistant;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jalvatra.android.R;
import com.airbnb.epoxy.EpoxyHolder;
import kotlin.jvm.internal.Intrinsics;

public final class VoiceMessageHolder extends EpoxyHolder {
    
    /**
     * Public, so the model can read the fields directly as well as through the getters.
     */
    public TextView timeTitle;
    
    public TextView numberOrder;
    
    public TextView voiceTimeLength;
    
    public ImageView editButton;
    
    public TextView auditingText;
    
    public ImageView avatar;
    
    public View contentView;

    @Override
    public final void bindView(View itemView) {
        // Lookups run in a fixed order, and the first failure stops bindView, which leaves the
        // later fields null.
        timeTitle = (TextView) java.util.Objects.requireNonNull(itemView.findViewById(R.id.timeTitle), "itemView.findViewById(R.id.timeTitle)");
        View findViewById = itemView.findViewById(R.id.numberOrderTextView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.numberOrderTextView)");
        numberOrder = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.voiceTimeLength);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.voiceTimeLength)");
        voiceTimeLength = (TextView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.edit);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.edit)");
        editButton = (ImageView) findViewById3;
        View findViewById4 = itemView.findViewById(R.id.auditing);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.auditing)");
        auditingText = (TextView) findViewById4;
        View findViewById5 = itemView.findViewById(R.id.avatar);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.avatar)");
        avatar = (ImageView) findViewById5;
        View findViewById6 = itemView.findViewById(R.id.contentView);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "itemView.findViewById(R.id.contentView)");
        // Unlike SayHiMessageHolder, contentView comes from its own R.id.contentView lookup and is
        // kept as a plain View.
        contentView = findViewById6;
    }

    // Accessors under the names the voice row model reads.
    public final TextView getTimeDesc() { return timeTitle; }
    public final TextView getNoNumber() { return numberOrder; }
    public final TextView getContentLength() { return voiceTimeLength; }
    public final ImageView getBtnEdit() { return editButton; }
    public final TextView getAuditingStatus() { return auditingText; }
    public final ImageView getAvatar() { return avatar; }
    public final View getContentView() { return contentView; }
}
