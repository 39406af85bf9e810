/*
 * Holds the four views of one call-record row, which LorsaFenRecordVM fills in its bind. Epoxy
 * creates the holder empty through createNewHolder and then calls bindView with the inflated row.
 * bindView looks up each view and stores it in its field.
 */
package lorsafen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.mobile.auth.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Views of one call-record row. The fields stay null until a(view) runs, and LorsaFenRecordVM
 * reports reading them earlier as an uninitialized property.
 */
public final class CallRecordHolder extends EpoxyHolder {
    public ImageView headerImage;
    public TextView nameTextView;
    public TextView timeTextView;
    public TextView durationTextView;

    @Override
    public void bindView(View view) {
        // Each lookup fails at once with a NullPointerException naming the expected view if the
        // row layout lacks it, so bind never receives a holder with a missing view.
        this.headerImage = (ImageView) java.util.Objects.requireNonNull(view.findViewById(2131362498),
                "itemView.findViewById(R.id.headerImage)");
        View findViewById2 = view.findViewById(2131362812);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.nickname)");
        this.nameTextView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.time);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.time)");
        this.timeTextView = (TextView) findViewById3;
        View findViewById4 = view.findViewById(2131362104);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.callDuration)");
        this.durationTextView = (TextView) findViewById4;
    }
}
