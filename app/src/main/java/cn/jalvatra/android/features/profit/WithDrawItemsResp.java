/*
 * Holds a list of WithDrawModel options that Gson reads from the JSON key "list", and lets that
 * list travel through a Parcel. writeToParcel writes a presence flag, then a count and each
 * option. The nested Creator reads the same sequence back, so a null list returns null and an
 * empty list returns empty. equals and hashCode depend on the list alone.
 */
package cn.jalvatra.android.features.profit;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class WithDrawItemsResp implements Parcelable {
    @SerializedName("list")
    private final List<WithDrawModel> list;

    /**
     * The no-arg form leaves the list null, which writeToParcel encodes as a single 0.
     */
    public WithDrawItemsResp() {
       this(null);
    }

    public WithDrawItemsResp(List<WithDrawModel> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("WithDrawItemsResp(list=");
        sb.append(this.list);
        sb.append(')');
        return sb.toString();
    }

    public final List<WithDrawModel> getList() {
        return this.list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        List<WithDrawModel> list = this.list;
        if (list == null) {
            parcel.writeInt(0);
            return;
        }
        // Non-null list: presence flag, size, then each item
        parcel.writeInt(1);
        parcel.writeInt(list.size());
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            ((WithDrawModel) iterator.next()).writeToParcel(parcel, flags);
        }
    }

    public static final Parcelable.Creator<WithDrawItemsResp> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<WithDrawItemsResp> {
        @Override
        public WithDrawItemsResp createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int i = 0;
            ArrayList arrayList = null;
            // A nonzero flag means a count and that many options follow. The count must not be
            // negative, because new ArrayList rejects a negative capacity.
            if (parcel.readInt() != 0) {
                int readInt = parcel.readInt();
                arrayList = new ArrayList(readInt);
                while (i != readInt) {
                    // Each option reads its four strings and its flag from the shared parcel
                    // position, so options come back in the order they were written.
                    arrayList.add(WithDrawModel.CREATOR.createFromParcel(parcel));
                    i++;
                }
            }
            return new WithDrawItemsResp(arrayList);
        }

        @Override
        public WithDrawItemsResp[] newArray(int size) {
            return new WithDrawItemsResp[size];
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WithDrawItemsResp)) {
            return false;
        }
        WithDrawItemsResp withDrawItemsResp = (WithDrawItemsResp) obj;
        return Intrinsics.areEqual(this.list, withDrawItemsResp.list);
    }

    @Override
    public int hashCode() {
        List<WithDrawModel> list = this.list;
        // A null list hashes to 0, which agrees with equals treating two null lists as equal.
        return list == null ? 0 : list.hashCode();
    }
}
