/*
 * Describes one clickable span inside a notice's text: a start and end index, a highlight colour
 * string and a path that is handed on when the span is clicked. Gson fills it from the JSON keys
 * on the fields, and Parcelable lets a list of them travel inside a NoticeModel between Android
 * components. equals and hashCode compare all four fields, so two spans with the same range,
 * colour and path count as equal.
 */
package cn.jalvatra.android.features.session.notice;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ClickKeyWords implements Parcelable {
    /**
     * Used by NoticeModel's creator to rebuild each span in a keyword list.
     */
    public static final Parcelable.Creator<ClickKeyWords> CREATOR = new ClickKeyWordsCreator();
    @SerializedName("high_light_color")
    private final String highLightColor;
    @SerializedName("path")
    private final String path;
    @SerializedName("start_index")
    private final int startIndex;
    @SerializedName("end_index")
    private final int endIndex;

    /**
     * The parameter order differs from the field and parcel order, with the colour first and the
     * indices in the middle, so the creator must reorder what it reads.
     */
    public ClickKeyWords(String highLightColor, int startIndex, int endIndex, String path) {
        Intrinsics.checkNotNullParameter(highLightColor, "highLightColor");
        Intrinsics.checkNotNullParameter(path, "path");
        this.highLightColor = highLightColor;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.path = path;
    }

    public final String getHighLightColor() {
        return this.highLightColor;
    }

    public final String getPath() {
        return this.path;
    }

    /**
     * Gives Gson a no-argument constructor, so keys that are absent from the JSON keep these
     * defaults instead of null.
     */
    public ClickKeyWords() {
        this("", 0, 0, "");
    }

    public final int getStartIndex() {
        return this.startIndex;
    }

    public final int getEndIndex() {
        return this.endIndex;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("ClickKeyWords(keywordsStartIndex=");
        sb.append(this.startIndex).append(", keywordsEndIndex=").append(this.endIndex).append(", highLightColor=").append(this.highLightColor).append(", path=").append(this.path).append(')');
        return sb.toString();
    }

    /**
     * Uses the usual multiplier of 31 over the fields in the order start, end, colour, path. For
     * start 2 and end 5 the partial value is (2*31+5)*31 = 2077 before the colour and path hashes
     * are mixed in.
     */
    public int hashCode() {
        return (((((Integer.hashCode(this.startIndex) * 31) + Integer.hashCode(this.endIndex)) * 31) + this.highLightColor.hashCode()) * 31) + this.path.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClickKeyWords)) {
            return false;
        }
        ClickKeyWords clickKeyWords = (ClickKeyWords) other;
        return this.startIndex == clickKeyWords.startIndex && this.endIndex == clickKeyWords.endIndex && Intrinsics.areEqual(this.highLightColor, clickKeyWords.highLightColor) && Intrinsics.areEqual(this.path, clickKeyWords.path);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the two ints before the two strings. createFromParcel reads in exactly this order, so
     * changing only one side corrupts every later value in the parcel.
     */
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.startIndex);
        out.writeInt(this.endIndex);
        out.writeString(this.highLightColor);
        out.writeString(this.path);
    }

    public static final class ClickKeyWordsCreator implements Parcelable.Creator<ClickKeyWords> {
        public ClickKeyWords createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int startIndex = parcel.readInt();
            int endIndex = parcel.readInt();
            String highLightColor = parcel.readString();
            String path = parcel.readString();
            return new ClickKeyWords(highLightColor, startIndex, endIndex, path);
        }

        public ClickKeyWords[] newArray(int size) {
            return new ClickKeyWords[size];
        }
    }
}
