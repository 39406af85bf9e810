package app.callrecord.ui;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import bd.Intrinsics;

import cn.jalvatra.android.R;

import com.airbnb.epoxy.v_2;
import com.bumptech.glide.n_2;

/**
 * Base row model for one call record. All five fields start as empty strings and are copied into
 * the holder's views on bind.
 */
public abstract class CallDetailModelBase extends v_2<CallDetailHolder> {
    public String avatarUrl = "";
    public String callTimeLength = "";
    public String costStr = "";
    public String nickname = "";
    public String time = "";

    @Override
    public final int getDefaultLayout() {
        return R.layout.itemview_call_detail;
    }

    @Override
    public final void bind(CallDetailHolder callDetailHolder) {
        Intrinsics.f(callDetailHolder, "holder");
        ImageView avatarView = callDetailHolder.avatarView;
        if (avatarView == null)
            Intrinsics.m("avatarImageView");
        // The avatar is loaded from avatarUrl into the same view the null check examined.
        n_2<Drawable> requestBuilder = (n_2) com.bumptech.glide.b_2.f(avatarView).l(this.avatarUrl).c();
        requestBuilder.G(avatarView);
        TextView nicknameView = callDetailHolder.nicknameView;
        if (nicknameView != null)
            nicknameView.setText(this.nickname);
        else
            Intrinsics.m("nicknameTextView");
        TextView callTimeView = callDetailHolder.callTimeView;
        if (callTimeView != null)
            callTimeView.setText(this.callTimeLength);
        else
            Intrinsics.m("callTimeLengthTextView");
        TextView costView = callDetailHolder.costView;
        if (costView != null)
            costView.setText(this.costStr);
        else
            Intrinsics.m("costTextView");
        TextView timeView = callDetailHolder.timeView;
        if (timeView != null)
            timeView.setText(this.time);
        else
            Intrinsics.m("timeTextView");
    }
}
