/*
 * Parcelable wrapper for a JSON string list under the key list. Parcel's string-list methods carry
 * the length, or -1 for null, so a null list comes back as null and an empty one comes back empty.
 */
package cn.jalvatra.android.features.match;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.raltetor.ViewModelFactoryKt;

public final class VideoMatchDanmuListResp implements Parcelable {
    public static final Parcelable.Creator<VideoMatchDanmuListResp> CREATOR = new Creator();
    @SerializedName("list")
    private final List<String> list;

    /**
     * Keeps null as given, and the no-argument constructor relies on that.
     */
    public VideoMatchDanmuListResp(List<String> list) {
        this.list = list;
    }

    public final List<String> getList() {
        return this.list;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final int hashCode() {
        // Null hashes to 0, in step with equals, which treats two null lists as equal.
        List<String> list = this.list;
        if (list == null) {
            return 0;
        }
        return list.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof VideoMatchDanmuListResp) && Intrinsics.areEqual(this.list, ((VideoMatchDanmuListResp) other).list);
    }

    @Override
    public final String toString() {
        return ViewModelFactoryKt.appendValueAndClose(new StringBuilder("VideoMatchDanmuListResp(list="), this.list, ')');
    }

    public VideoMatchDanmuListResp() {
        this(null);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Handles a null list itself by writing -1 in place of the length, so no separate marker
        // is needed.
        parcel.writeStringList(this.list);
    }

    public static final class Creator implements Parcelable.Creator<VideoMatchDanmuListResp> {
        @Override // android.os.Parcelable.Creator
        public final VideoMatchDanmuListResp createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Gives null back for -1, and otherwise a new ArrayList holding the strings in the
            // order they were written.
            return new VideoMatchDanmuListResp(parcel.createStringArrayList());
        }

        @Override // android.os.Parcelable.Creator
        public final VideoMatchDanmuListResp[] newArray(int size) {
            return new VideoMatchDanmuListResp[size];
        }
    }
}
