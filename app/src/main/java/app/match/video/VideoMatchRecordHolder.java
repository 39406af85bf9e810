/*
 * Looks up the four views of one match record row when Epoxy creates the holder, so that
 * VideoMatchRecordModel.bind can fill them; each field stays null until bindView runs.
 */
package app.match.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import com.airbnb.epoxy.EpoxyHolder;
import com.mobile.auth.R;
import kotlin.jvm.internal.Intrinsics;

public final class VideoMatchRecordHolder extends EpoxyHolder {
    public ImageView headerImage;
    public TextView nicknameView;
    public TextView timeView;
    public TextView durationView;

    @Override
    public final void bindView(View view) {
        // Each lookup fails at once if its id is absent from the row layout, the image through
        // requireNonNull and the text views through Intrinsics checks. A layout mismatch therefore
        // shows up here rather than in bind.
        this.headerImage = (ImageView) java.util.Objects.requireNonNull(view.findViewById(2131362498), "itemView.findViewById(R.id.headerImage)");
        View findViewById2 = view.findViewById(2131362812);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.nickname)");
        this.nicknameView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.time);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.time)");
        this.timeView = (TextView) findViewById3;
        View findViewById4 = view.findViewById(2131362104);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.callDuration)");
        this.durationView = (TextView) findViewById4;
    }
}
