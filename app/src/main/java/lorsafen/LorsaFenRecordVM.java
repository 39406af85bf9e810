/*
 * Epoxy row model whose public fields hold one record, and bind copies them into a
 * CallRecordHolder's views. bind also picks the duration text and loads the round avatar. The
 * generated LorsaFenRecordVM_ adds setters, equality and holder creation.
 */
package lorsafen;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import app.permission.DateUtils;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Epoxy model for call record items in voice match page.
 * Displays call history record with avatar, name, duration, and time.
 */
public abstract class LorsaFenRecordVM extends EpoxyModelWithHolder<CallRecordHolder> {
    /**
     * The empty-string defaults let an unset durationDesc fall through to the duration-based text
     * in bind.
     */
    public String headerImageUrl = "";
    public String name = "";
    public int duration;
    public String durationDesc = "";
    public String time = "";

    @Override
    public int getDefaultLayout() {
        return 2131558728;
    }

    @Override
    public void bind(CallRecordHolder callRecordHolder) {
        Intrinsics.checkNotNullParameter(callRecordHolder, "holder");

        // Set name
        TextView textView = callRecordHolder.nameTextView;
        // If bindView never ran on this holder, bind fails here with an exception that names the
        // field.
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nameTextView");
            throw null;
        }
        textView.setText(this.name);

        // Set time
        TextView textView2 = callRecordHolder.timeTextView;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timeTextView");
            throw null;
        }
        textView2.setText(this.time);

        // Set duration
        TextView textView3 = callRecordHolder.durationTextView;
        if (textView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("durationTextView");
            throw null;
        }
        String str = this.durationDesc;
        // A non-empty durationDesc is shown as is. If it is empty, duration 0 gives the fixed
        // not-connected label, and duration 95 gives the prefix followed by
        // DateUtils.formatDuration(95).
        if (str.length() == 0) {
            str = this.duration <= 0
                    ? "未接通"
                    : "通话时长: " + DateUtils.formatDuration(this.duration);
        }
        textView3.setText(str);

        // Load avatar image
        ImageView imageView = callRecordHolder.headerImage;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("headerImage");
            throw null;
        }
        // circleCrop makes the avatar round, and Glide.with(imageView) ties the request to that
        // view.
        RequestBuilder<Drawable> requestBuilder = (RequestBuilder) Glide.with(imageView).load(this.headerImageUrl).circleCrop();
        ImageView imageView2 = callRecordHolder.headerImage;
        if (imageView2 != null) {
            requestBuilder.into(imageView2);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("headerImage");
            throw null;
        }
    }
}
