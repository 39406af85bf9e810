/*
 * Wraps a possibly null list of PackageItem read from the server's list key. Equality and hash
 * follow the list, a null list hashes to 0, and the no-arg constructor leaves the list null. In
 * the Parcel form a null list is a single 0; otherwise a non-zero marker and the size come first,
 * then each PackageItem in order. PackageDetailRespCreator reads them back into an ArrayList.
 */
package cn.jalvatra.android.features.kingkong.me;

import android.os.Parcel;
import android.os.Parcelable;

import app.solver.UrlSchemes;
import app.raltetor.ViewModelFactoryKt;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.account.ParcelListWriter;

import kotlin.jvm.internal.Intrinsics;

public final class PackageDetailResp implements Parcelable {
    public static final Parcelable.Creator<PackageDetailResp> CREATOR = new PackageDetailRespCreator();
    @SerializedName("list")
    private final List<PackageItem> list;

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof PackageDetailResp) && Intrinsics.areEqual(this.list, ((PackageDetailResp) obj).list);
    }

    public int hashCode() {
        List<PackageItem> list = this.list;
        if (list == null) {
            return 0;
        }
        return list.hashCode();
    }

    public String toString() {
        return ViewModelFactoryKt.appendLast(new StringBuilder("PackageDetailResp(list="), this.list, ')');
    }

    public PackageDetailResp() {
        this(null);
    }

    public PackageDetailResp(List<PackageItem> list) {
        // The list is stored as given, not copied, so changes to the caller's list show through
        // getList.
        this.list = list;
    }

    public final List<PackageItem> getList() {
        return this.list;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        List<PackageItem> list = this.list;
        // A null list writes only the marker and returns, so nothing else of this object follows
        // in the parcel.
        if (list == null) {
            out.writeInt(0);
            return;
        }
        // writeHeader is given the marker 1; the creator reads that marker and then the size, and
        // each item writes its own fields after that.
        Iterator writeHeader = ParcelListWriter.writeHeader(out, 1, list);
        while (writeHeader.hasNext()) {
            ((PackageItem) writeHeader.next()).writeToParcel(out, i);
        }
    }

    public static final class PackageDetailRespCreator implements Parcelable.Creator<PackageDetailResp> {
        @Override // android.os.Parcelable.Creator
        public PackageDetailResp createFromParcel(Parcel parcel) {
            ArrayList arrayList;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // a leading 0 marks a null list, otherwise the size follows
            if (parcel.readInt() == 0) {
                arrayList = null;
            } else {
                int readInt = parcel.readInt();
                arrayList = new ArrayList(readInt);
                int i = 0;
                // addParcelItem takes the running index with a step of 1 and returns the new
                // index; reading stops once it equals the stored size, and a size of 0 gives an
                // empty, non-null list.
                while (i != readInt) {
                    i = UrlSchemes.addParcelItem(PackageItem.CREATOR, parcel, arrayList, i, 1);
                }
            }
            return new PackageDetailResp(arrayList);
        }

        @Override // android.os.Parcelable.Creator
        public PackageDetailResp[] newArray(int i) {
            return new PackageDetailResp[i];
        }
    }
}
