/*
 * Holds a popover's icon URL and HTML text, both non-null, read from the JSON keys icon_url and
 * text and passed as a Parcelable. The parcel carries iconUrl and then contentHtml. The creator
 * passes its two reads straight to the constructor in that order.
 */
package cn.jalvatra.android.features.kingkong.local;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class FloatViewModel implements Parcelable {
    public static final Parcelable.Creator<FloatViewModel> CREATOR = new FloatViewModelCreator();
    @SerializedName("text")
    private final String contentHtml;
    @SerializedName("icon_url")
    private final String iconUrl;

    /**
     * The parameter order (iconUrl, contentHtml) is the order the creator relies on; swapping it
     * would swap the two values after a round trip.
     */
    public FloatViewModel(String iconUrl, String contentHtml) {
        Intrinsics.checkNotNullParameter(iconUrl, "iconUrl");
        Intrinsics.checkNotNullParameter(contentHtml, "contentHtml");
        this.iconUrl = iconUrl;
        this.contentHtml = contentHtml;
    }

    // Secondary constructor with default values
    public FloatViewModel() {
        // Empty strings satisfy the non-null checks, so a default popover has neither icon nor
        // text.
        this("", "");
    }

    @Override
    public String toString() {
        return "FloatViewModel(iconUrl=" + iconUrl + ", contentHtml=" + contentHtml + ')';
    }

    public final String getContentHtml() {
        return contentHtml;
    }

    /** The popover's icon, as the local tab's header reads it. */
    public final String getTopImage() {
        return this.iconUrl;
    }

    /** The popover's HTML text, as the local tab's header reads it. */
    public final String getContent() {
        return this.contentHtml;
    }

    public final String getIconUrl() {
        return iconUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof FloatViewModel)) return false;
        FloatViewModel other = (FloatViewModel) obj;
        return Intrinsics.areEqual(iconUrl, other.iconUrl) &&
               Intrinsics.areEqual(contentHtml, other.contentHtml);
    }

    @Override
    public int hashCode() {
        // No null checks are needed here because the constructor rejects null for both fields.
        return iconUrl.hashCode() * 31 + contentHtml.hashCode();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(iconUrl);
        parcel.writeString(contentHtml);
    }

    public static final class FloatViewModelCreator implements Parcelable.Creator<FloatViewModel> {
        @Override
        public FloatViewModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, so the first string read becomes iconUrl. A
            // null string from the parcel fails the constructor's check.
            return new FloatViewModel(parcel.readString(), parcel.readString());
        }

        @Override
        public FloatViewModel[] newArray(int size) {
            return new FloatViewModel[size];
        }
    }
}
