/*
 * Wraps the nullable list of PackageGift entries returned for a gift package request, keyed "List"
 * for Gson, and makes it Parcelable. The parcel layout starts with an int marker: zero stands for
 * a null list; otherwise a count follows and then each gift in PackageGift's own layout. Keep
 * writeToParcel and PackageGiftsRespCreator in step, because the reader trusts the marker and the
 * count to know how many gifts follow. Equality and hashing delegate to the list, so a null list
 * and an empty list are told apart.
 */
package cn.jalvatra.android.pay.gifts;

import app.account.ParcelListWriter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import app.solver.UrlSchemes;

public final class PackageGiftsResp implements Parcelable {
    @SerializedName("List")
    private final List<PackageGift> list;

    public static final Parcelable.Creator<PackageGiftsResp> CREATOR = new PackageGiftsRespCreator();

    public static final class PackageGiftsRespCreator implements Parcelable.Creator<PackageGiftsResp> {
        public PackageGiftsRespCreator() {
        }

        @Override
        public PackageGiftsResp createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            ArrayList<PackageGift> items;
            // A zero marker restores a null list rather than an empty one, which keeps null and
            // empty distinct across the parcel.
            if (parcel.readInt() == 0) {
                items = null;
            } else {
                int size = parcel.readInt();
                items = new ArrayList<>(size);
                int index = 0;

                // Each call gets the current index, and its return value becomes the next index.
                // The loop stops when that index equals size, so a count of zero reads no gifts.
                while (index != size) {
                    index = UrlSchemes.addFromParcel(PackageGift.CREATOR, parcel, items, index, 1);
                }
            }

            return new PackageGiftsResp(items);
        }

        @Override
        public PackageGiftsResp[] newArray(int size) {
            return new PackageGiftsResp[size];
        }
    }

    public PackageGiftsResp() {
        // The no-argument constructor leaves the list null, not empty, so callers of getList must
        // handle null.
        this(null);
    }

    public PackageGiftsResp(List<PackageGift> list) {
        this.list = list;
    }

    public final List<PackageGift> getList() {
        return this.list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        List<PackageGift> items = this.list;
        if (items == null) {
            // This zero is the marker that createFromParcel maps back to a null list.
            out.writeInt(0);
        } else {
            // The header written here must match what createFromParcel reads before the items: a
            // nonzero marker, then the count.
            Iterator iterator = ParcelListWriter.writeListHeader(out, 1, items);

            while (iterator.hasNext()) {
                Object item = iterator.next();
                ((PackageGift) item).writeToParcel(out, flags);
            }
        }
    }

    public String toString() {
        return "PackageGiftsResp(list=" + this.list + ')';
    }

    @Override
    public int hashCode() {
        List<PackageGift> items = this.list;
        // A null list hashes to 0, and Intrinsics.areEqual in equals treats two null lists as
        // equal, so the two methods agree.
        return items == null ? 0 : items.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PackageGiftsResp)) {
            return false;
        } else {
            return !Intrinsics.areEqual(this.list, ((PackageGiftsResp) other).list) ? false : true;
        }
    }
}
