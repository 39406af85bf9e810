/*
 * Base of the call-detail row model. It holds the five display strings, names the row layout, and
 * in bind copies the strings into the views a CallDetailHolder has already found, loading the
 * avatar through Glide.
 */
package app.callrecord.ui;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import cn.jalvatra.android.R;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;

public abstract class CallDetailModelBase extends EpoxyModelWithHolder<CallDetailHolder> {
    /**
     * Every field starts as an empty string, so a row bound before any setter runs shows blank
     * text rather than null.
     */
    public String avatarUrl = "";
    public String callTimeLength = "";
    public String costStr = "";
    public String nickname = "";
    public String time = "";

    @Override
    public final int getDefaultLayout() {
        // Epoxy inflates this layout for each row, so it must contain the ids that
        // CallDetailHolder looks up.
        return R.layout.itemview_call_detail;
    }

    @Override
    public final void bind(CallDetailHolder callDetailHolder) {
        Intrinsics.checkNotNullParameter(callDetailHolder, "holder");
        ImageView avatarView = callDetailHolder.avatarView;
        // A holder whose bindView never ran has null fields; each check throws an
        // uninitialized-property exception naming the view instead of a bare NullPointerException.
        if (avatarView == null)
            Intrinsics.throwUninitializedPropertyAccessException("avatarImageView");
        // Glide is tied to the avatar view, so the request follows that view's lifecycle;
        // circleCrop crops the loaded image to a circle before it is shown.
        RequestBuilder<Drawable> requestBuilder = (RequestBuilder) Glide.with(avatarView).load(this.avatarUrl).circleCrop();
        requestBuilder.into(avatarView);
        TextView nicknameView = callDetailHolder.nicknameView;
        if (nicknameView != null)
            nicknameView.setText(this.nickname);
        else
            Intrinsics.throwUninitializedPropertyAccessException("nicknameTextView");
        TextView callTimeView = callDetailHolder.callTimeView;
        if (callTimeView != null)
            callTimeView.setText(this.callTimeLength);
        else
            Intrinsics.throwUninitializedPropertyAccessException("callTimeLengthTextView");
        TextView costView = callDetailHolder.costView;
        if (costView != null)
            costView.setText(this.costStr);
        else
            Intrinsics.throwUninitializedPropertyAccessException("costTextView");
        TextView timeView = callDetailHolder.timeView;
        if (timeView != null)
            timeView.setText(this.time);
        else
            Intrinsics.throwUninitializedPropertyAccessException("timeTextView");
    }
}
