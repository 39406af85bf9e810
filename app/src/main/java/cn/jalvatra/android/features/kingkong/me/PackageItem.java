/*
 * Describes one package entry: an icon URL, a title and a count, mapped from the Gson keys image,
 * title and num. Both strings are required to be non-null by constructor checks. The no-arg form
 * gives empty strings and a count of 0. Equality covers all three fields. In the Parcel form both
 * write and read use the order iconUrl, title, count.
 */
package cn.jalvatra.android.features.kingkong.me;

import android.os.Parcel;
import android.os.Parcelable;

import app.raltetor.ViewModelStoreKt;

import com.google.gson.annotations.SerializedName;

import font.compat.StringBuilderAppender;

import kotlin.jvm.internal.Intrinsics;

public final class PackageItem implements Parcelable {
    public static final Parcelable.Creator<PackageItem> CREATOR = new PackageItemCreator();
    @SerializedName("num")
    private final int count;
    @SerializedName("image")
    private final String iconUrl;
    @SerializedName("title")
    private final String title;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PackageItem)) {
            return false;
        }
        PackageItem packageItem = (PackageItem) obj;
        // Equal only when icon URL, title and count all match.
        return Intrinsics.areEqual(this.iconUrl, packageItem.iconUrl) && Intrinsics.areEqual(this.title, packageItem.title) && this.count == packageItem.count;
    }

    public int hashCode() {
        // Calls iconUrl.hashCode directly, which depends on the constructor's non-null check; the
        // fields are combined in the order iconUrl, title, count.
        return Integer.hashCode(this.count) + ViewModelStoreKt.combine(this.title, this.iconUrl.hashCode() * 31, 31);
    }

    public String toString() {
        return StringBuilderAppender.appendLastInt(new StringBuilder("PackageItem(iconUrl=").append(this.iconUrl).append(", title=").append(this.title).append(", count="), this.count, ')');
    }

    public PackageItem() {
        this("", "", 0);
    }

    /**
     * i is the count; any int is accepted, including negative values.
     */
    public PackageItem(String iconUrl, String title, int i) {
        Intrinsics.checkNotNullParameter(iconUrl, "iconUrl");
        Intrinsics.checkNotNullParameter(title, "title");
        this.iconUrl = iconUrl;
        this.title = title;
        this.count = i;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getCount() {
        return this.count;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The write order iconUrl, title, count must match the reads in createFromParcel, which
        // pass straight into the constructor.
        out.writeString(this.iconUrl);
        out.writeString(this.title);
        out.writeInt(this.count);
    }

    public static final class PackageItemCreator implements Parcelable.Creator<PackageItem> {
        @Override // android.os.Parcelable.Creator
        public PackageItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Strings written non-null are read back non-null, so they pass the constructor checks
            // again.
            return new PackageItem(parcel.readString(), parcel.readString(), parcel.readInt());
        }

        @Override // android.os.Parcelable.Creator
        public PackageItem[] newArray(int i) {
            return new PackageItem[i];
        }
    }
}
