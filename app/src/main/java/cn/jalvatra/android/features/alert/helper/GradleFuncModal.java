/*
 * Title-and-icon pair used as an element of the right lists in PopUpParams, filled from the JSON
 * keys title and icon and carried through a Parcel as two strings. Both fields may be null, and
 * the no-argument constructor yields such an all-null instance.
 */
package cn.jalvatra.android.features.alert.helper;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import font.compat.StringBuilderAppender;

public final class GradleFuncModal implements Parcelable {
    public static final Creator<GradleFuncModal> CREATOR = new GradleFuncModalCreator();
    /**
     * The serialized name icon maps to iconUrl, but the constructor takes title first and iconUrl
     * second.
     */
    @SerializedName("icon")
    private final String iconUrl;
    @SerializedName("title")
    private final String title;

    public GradleFuncModal() {
        this(null, null);
    }

    public GradleFuncModal(String title, String iconUrl) {
        this.title = title;
        this.iconUrl = iconUrl;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GradleFuncModal)) {
            return false;
        }
        GradleFuncModal gradleFuncModal = (GradleFuncModal) obj;
        if (!Intrinsics.areEqual(this.title, gradleFuncModal.title) || !Intrinsics.areEqual(this.iconUrl, gradleFuncModal.iconUrl)) {
            return false;
        }
        return true;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        String str = this.title;
        // A null field contributes 0. Example: title null and iconUrl "a" give 0 * 31 + 97 = 97.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.iconUrl;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GradleFuncModal(title=");
        sb.append(this.title);
        sb.append(", iconUrl=");
        return StringBuilderAppender.append(sb, this.iconUrl, ')');
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Title is written before iconUrl, which matches the constructor argument order that
        // createFromParcel relies on when it reads two strings back.
        parcel.writeString(this.title);
        parcel.writeString(this.iconUrl);
    }

    public static final class GradleFuncModalCreator implements Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new GradleFuncModal(parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int i) {
            return new GradleFuncModal[i];
        }
    }
}
