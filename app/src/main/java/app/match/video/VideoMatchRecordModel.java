/*
 * Describes one video match record row for Epoxy. The string fields default to empty and
 * durationSeconds to 0; bind writes them into a VideoMatchRecordHolder, choosing the duration text
 * and loading the avatar URL with Glide as a circle crop. The fields are set through
 * VideoMatchRecordModelBuilder.
 */
package app.match.video;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.permission.DateUtils;
import kotlin.jvm.internal.Intrinsics;

public abstract class VideoMatchRecordModel extends EpoxyModelWithHolder<VideoMatchRecordHolder> {
    public int durationSeconds;
    public String headerImageUrl = "";
    public String name = "";
    public String durationDesc = "";
    public String time = "";

    @Override
    public final int getDefaultLayout() {
        return 2131558723;
    }

    /**
     * Each holder field is checked before use, and a null one throws
     * UninitializedPropertyAccessException. So bind on a holder whose bindView has not run stops
     * at the first missing view, with the views before it already set.
     */
    @Override
    public final void bind(VideoMatchRecordHolder videoMatchRecordHolder) {
        Intrinsics.checkNotNullParameter(videoMatchRecordHolder, "holder");
        TextView textView = videoMatchRecordHolder.nicknameView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nameTextView");
            throw null;
        } else {
            textView.setText(this.name);
            TextView textView2 = videoMatchRecordHolder.timeView;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("timeTextView");
                throw null;
            } else {
                textView2.setText(this.time);
                TextView textView3 = videoMatchRecordHolder.durationView;
                if (textView3 != null) {
                    String str = this.durationDesc;
                    // An explicit description wins, and text is built only when it is empty.
                    // Example: durationDesc "" with durationSeconds 0 or below gives the first
                    // fixed label; with 75 it gives the second fixed prefix followed by
                    // DateUtils.formatDuration(75).
                    if (str.length() == 0) {
                        str = this.durationSeconds <= 0 ? "\u672a\u63a5\u901a" : "\u901a\u8bdd\u65f6\u957f: " + DateUtils.formatDuration(this.durationSeconds);
                    }
                    textView3.setText(str);
                    ImageView imageView = videoMatchRecordHolder.headerImage;
                    if (imageView != null) {
                        // The request is built from the image view and then loaded into that same
                        // view after a second null check; the URL is passed to load even when it
                        // is empty.
                        RequestBuilder<Drawable> request = (RequestBuilder) Glide.with(imageView).load(this.headerImageUrl).circleCrop();
                        ImageView imageView2 = videoMatchRecordHolder.headerImage;
                        if (imageView2 != null) {
                            request.into(imageView2);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("headerImage");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("headerImage");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("durationTextView");
                    throw null;
                }
            }
        }
    }
}
