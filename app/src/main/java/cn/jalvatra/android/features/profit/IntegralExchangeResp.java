/*
 * Wraps one page of IntegralExchangeDetail records together with the page number and the limit
 * read from JSON, and lets the page travel through a Parcel. The list goes first as a presence
 * flag, a count and its items, then page and limit follow as two ints. The nested Creator reads
 * the same sequence back. equals and hashCode cover all three fields.
 */
package cn.jalvatra.android.features.profit;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class IntegralExchangeResp implements Parcelable {

    @SerializedName("list")
    private final List<IntegralExchangeDetail> list;

    @SerializedName("page")
    private final int page;

    @SerializedName("limit")
    private final int limit;

    /**
     * The no-arg form gives a null list and sets page and limit to zero.
     */
    public IntegralExchangeResp() {
        this(null, 0, 0);
    }

    public IntegralExchangeResp(List<IntegralExchangeDetail> list, int page, int limit) {
        this.list = list;
        this.page = page;
        this.limit = limit;
    }

    @Override
    public int hashCode() {
        List<IntegralExchangeDetail> list = this.list;
        // With a null list, page 2 and limit 20, the hash is (0 + 2) * 31 + 20 = 82.
        int result = (list == null ? 0 : list.hashCode()) * 31;
        result = (result + Integer.hashCode(this.page)) * 31;
        return Integer.hashCode(this.limit) + result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("IntegralExchangeResp(list=");
        sb.append(this.list);
        sb.append(", page=");
        sb.append(this.page);
        sb.append(", limit=");
        sb.append(this.limit);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        List<IntegralExchangeDetail> list = this.list;
        // A null list writes only 0; otherwise the flag 1, the size and each detail follow.
        if (list == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                ((IntegralExchangeDetail) iterator.next()).writeToParcel(parcel, flags);
            }
        }
        // page and limit come after every list item, so a reader reaches them only after reading
        // the whole list.
        parcel.writeInt(this.page);
        parcel.writeInt(this.limit);
    }

    public final List<IntegralExchangeDetail> getList() {
        return this.list;
    }

    public final int getPage() {
        return this.page;
    }

    public final boolean hasMore() {
        List<IntegralExchangeDetail> list = this.list;
        return (list != null ? list.size() : 0) != this.limit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<IntegralExchangeResp> CREATOR = new Creator();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntegralExchangeResp)) {
            return false;
        }
        IntegralExchangeResp integralExchangeResp = (IntegralExchangeResp) obj;
        if (!Intrinsics.areEqual(this.list, integralExchangeResp.list)) {
            return false;
        }
        if (this.page != integralExchangeResp.page) {
            return false;
        }
        return this.limit == integralExchangeResp.limit;
    }

    public static final class Creator implements Parcelable.Creator<IntegralExchangeResp> {
        @Override
        public IntegralExchangeResp createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            ArrayList arrayList = null;
            int i = 0;
            // A zero flag leaves the list null. A nonzero flag is followed by a count, which must
            // not be negative.
            if (parcel.readInt() != 0) {
                int readInt = parcel.readInt();
                arrayList = new ArrayList(readInt);
                while (i != readInt) {
                    // Each detail consumes exactly the fields its own writeToParcel wrote, so the
                    // next detail starts at the right position.
                    arrayList.add(IntegralExchangeDetail.CREATOR.createFromParcel(parcel));
                    i++;
                }
            }
            // Arguments are evaluated left to right, so the first readInt is page and the second
            // is limit, matching the write order.
            return new IntegralExchangeResp(arrayList, parcel.readInt(), parcel.readInt());
        }

        @Override
        public IntegralExchangeResp[] newArray(int size) {
            return new IntegralExchangeResp[size];
        }
    }
}
