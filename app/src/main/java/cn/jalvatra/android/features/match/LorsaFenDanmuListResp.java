/*
 * Parcelable wrapper for a JSON list of strings under the key list. It relies on Parcel's own
 * string-list methods, which write a length of -1 for a null list and read that back as null, so
 * null and empty stay distinct across a round trip.
 */
package cn.jalvatra.android.features.match;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.raltetor.ViewModelFactoryKt;

public final class LorsaFenDanmuListResp implements Parcelable {
    public static final Parcelable.Creator<LorsaFenDanmuListResp> CREATOR = new Creator();
    @SerializedName("list")
    private final List<String> list;

    /**
     * Null is accepted, and it is the value the no-argument constructor passes.
     */
    public LorsaFenDanmuListResp(List<String> list) {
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
        // A null list hashes to 0, which matches the null-aware comparison in equals.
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
        return (other instanceof LorsaFenDanmuListResp) && Intrinsics.areEqual(this.list, ((LorsaFenDanmuListResp) other).list);
    }

    @Override
    public final String toString() {
        return ViewModelFactoryKt.appendValueAndClose(new StringBuilder("LorsaFenDanmuListResp(list="), this.list, ')');
    }

    public LorsaFenDanmuListResp() {
        this(null);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Writes the length and then each string, or -1 when the list is null; createFromParcel
        // must read it back with a string-list call at the same position.
        parcel.writeStringList(this.list);
    }

    public static final class Creator implements Parcelable.Creator<LorsaFenDanmuListResp> {
        @Override // android.os.Parcelable.Creator
        public final LorsaFenDanmuListResp createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Returns a new ArrayList of the strings, or null when -1 was written.
            return new LorsaFenDanmuListResp(parcel.createStringArrayList());
        }

        @Override // android.os.Parcelable.Creator
        public final LorsaFenDanmuListResp[] newArray(int size) {
            return new LorsaFenDanmuListResp[size];
        }
    }
}
