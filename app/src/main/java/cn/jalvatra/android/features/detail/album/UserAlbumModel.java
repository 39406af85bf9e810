/*
 * Pairs an album image url with a mutable selected flag and carries both through a Parcel, writing
 * the url string and then the flag as an int. Value equality and the hash both include selected,
 * so changing selected changes how the object compares.
 */
package cn.jalvatra.android.features.detail.album;

import android.os.Parcel;
import android.os.Parcelable;


import kotlin.jvm.internal.Intrinsics;

public final class UserAlbumModel implements Parcelable {
    public static final Parcelable.Creator<UserAlbumModel> CREATOR = new UserAlbumModelCreator();
    /**
     * Because selected feeds equals and hashCode, change it only while the instance is not a key
     * in a hash-based set or map.
     */
    public boolean selected;
    public final String url;

    public static final class UserAlbumModelCreator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the url first and the flag second, matching writeToParcel; any non-zero int
            // becomes true.
            return new UserAlbumModel(parcel.readString(), parcel.readInt() != 0);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            return new UserAlbumModel[size];
        }
    }

    public UserAlbumModel(String url, boolean selected) {
        // The url must be non-null; a null from readString would fail this check.
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        this.selected = selected;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("UserAlbumModel(url=");
        sb.append(this.url);
        sb.append(", selected=");
        return sb.append(this.selected).append(')').toString();
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserAlbumModel)) {
            return false;
        }
        UserAlbumModel userAlbumModel = (UserAlbumModel) obj;
        if (!Intrinsics.areEqual(this.url, userAlbumModel.url) || this.selected != userAlbumModel.selected) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int selectedHash;
        // For url hash h the result is h * 31 + 1 when selected and h * 31 when not.
        int hashCode = this.url.hashCode() * 31;
        boolean isSelected = this.selected;
        if (isSelected) {
            selectedHash = 1;
        } else {
            selectedHash = isSelected ? 1 : 0;
        }
        return hashCode + selectedHash;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.url);
        out.writeInt(this.selected ? 1 : 0);
    }
}
