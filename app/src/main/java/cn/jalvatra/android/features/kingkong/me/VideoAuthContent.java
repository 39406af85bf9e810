/*
 * Describes a video by four strings, its path, duration, width and height, mapped from the keys
 * video_path, video_time, video_width and video_height and carried between components as a
 * Parcelable. All four values are kept as strings, numbers included, and they travel through the
 * parcel in that order. equals accepts nulls in every field, but hashCode calls hashCode directly
 * on path and height.
 */
package cn.jalvatra.android.features.kingkong.me;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.raltetor.ViewModelStoreKt;

import font.compat.StringBuilderAppender;

import kotlin.jvm.internal.Intrinsics;

public final class VideoAuthContent implements Parcelable {
    public static final Parcelable.Creator<VideoAuthContent> CREATOR = new Creator();
    @SerializedName("video_path")
    private final String path;
    @SerializedName("video_time")
    private final String duration;
    @SerializedName("video_width")
    private final String width;
    @SerializedName("video_height")
    private final String height;

    public VideoAuthContent(String path, String duration, String width, String height) {
        this.path = path;
        this.duration = duration;
        this.width = width;
        this.height = height;
    }

    @Override
    public final int hashCode() {
        // path and height must be non-null here because their hashCode is called directly.
        // duration and width go through ViewModelStoreKt.addStringHash with the running value and
        // the multiplier 31.
        int result = path.hashCode() * 31;
        result = ViewModelStoreKt.addStringHash(duration, result, 31);
        result = ViewModelStoreKt.addStringHash(width, result, 31);
        // height's hash is added last, with no further multiplication.
        return height.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The height value and the closing parenthesis are appended through StringBuilderAppender.
        return StringBuilderAppender.append(new StringBuilder("VideoAuthContent(path=").append(path)
                .append(", duration=").append(duration).append(", width=").append(width).append(", height="),
                height, ')');
    }

    public final String getPath() {
        return path;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VideoAuthContent)) {
            return false;
        }
        VideoAuthContent content = (VideoAuthContent) other;
        // Intrinsics.areEqual treats two nulls as equal, so equals never throws on a missing
        // string.
        if (!Intrinsics.areEqual(path, content.path)) {
            return false;
        }
        if (!Intrinsics.areEqual(duration, content.duration)) {
            return false;
        }
        if (!Intrinsics.areEqual(width, content.width)) {
            return false;
        }
        if (!Intrinsics.areEqual(height, content.height)) {
            return false;
        }
        return true;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // writeString accepts null; the Creator reads the four strings back in this same order.
        out.writeString(path);
        out.writeString(duration);
        out.writeString(width);
        out.writeString(height);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Left-to-right argument evaluation puts each readString into the constructor slot it
            // was written from.
            return new VideoAuthContent(parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new VideoAuthContent[size];
        }
    }
}
