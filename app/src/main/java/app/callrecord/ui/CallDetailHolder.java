/*
 * Holds the five views of one call-detail row, looked up once in bindView from the row's item view
 * so that CallDetailModelBase.bind can write into them without searching again.
 */
package app.callrecord.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import cn.jalvatra.android.R;

import com.airbnb.epoxy.EpoxyHolder;

public final class CallDetailHolder extends EpoxyHolder {
    /**
     * All five fields stay null until bindView runs, and CallDetailModelBase.bind throws if it
     * finds any of them null.
     */
    public ImageView avatarView;
    public TextView callTimeView;
    public TextView costView;
    public TextView nicknameView;
    public TextView timeView;

    @Override
    public final void bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "itemView");
        // Each lookup is checked at once, so a layout missing one of these ids fails here with an
        // exception rather than later during bind; each cast also throws if the view has a
        // different type.
        View findViewById = view.findViewById(R.id.avatar);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.avatar)");
        this.avatarView = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.nickname);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.nickname)");
        this.nicknameView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.timeLength);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.timeLength)");
        this.callTimeView = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.cost);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.cost)");
        this.costView = (TextView) findViewById4;
        // Unlike the other four, this id comes from com.mobile.auth.R, and it must match the time
        // view in the inflated row layout.
        View findViewById5 = view.findViewById(com.mobile.auth.R.id.time);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.time)");
        this.timeView = (TextView) findViewById5;
    }
}
