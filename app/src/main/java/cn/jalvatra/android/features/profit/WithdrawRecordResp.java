/*
 * Paged response that wraps a possibly null list of WithdrawRecord with its page number and limit.
 * In parcel form a presence flag comes before the list, so a null list survives the round trip,
 * and page and limit follow the list.
 */
package cn.jalvatra.android.features.profit;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class WithdrawRecordResp implements Parcelable {
    public static final Parcelable.Creator<WithdrawRecordResp> CREATOR = new RespCreator();

    @SerializedName("list")
    private final List<WithdrawRecord> list;

    @SerializedName("page")
    private final int page;

    @SerializedName("limit")
    private final int limit;


    public WithdrawRecordResp(List<WithdrawRecord> list, int page, int limit) {
        this.list = list;
        this.page = page;
        this.limit = limit;
    }

    public final List<WithdrawRecord> getList() {
        return this.list;
    }

    public final int getPage() {
        return this.page;
    }

    public final boolean hasMoreData() {
        List<WithdrawRecord> list = this.list;
        return (list != null ? list.size() : 0) != this.limit;
    }

    /**
     * The no-argument form gives a null list, with page and limit both 0.
     */
    public WithdrawRecordResp() {
        this(null, 0, 0);
    }

    public static final class RespCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            ArrayList arrayList;
            // A flag of 0 means the writer had a null list. Any other value means a count follows,
            // then that many records.
            if (parcel.readInt() == 0) {
                arrayList = null;
            } else {
                int readInt = parcel.readInt();
                // The list is presized to the count. Each record reads its own fields from the
                // same parcel, so page and limit can only be read after the last record.
                arrayList = new ArrayList(readInt);
                int i = 0;
                while (i != readInt) {
                    arrayList.add(WithdrawRecord.CREATOR.createFromParcel(parcel));
                    i++;
                }
            }
            return new WithdrawRecordResp(arrayList, parcel.readInt(), parcel.readInt());
        }

        @Override
        public final Object[] newArray(int i) {
            return new WithdrawRecordResp[i];
        }
    }

    @Override
    public final int hashCode() {
        List<WithdrawRecord> list = this.list;
        // A null list hashes as 0, which stays consistent with equals, since equals treats two
        // null lists as equal.
        int hashCode = (list == null ? 0 : list.hashCode()) * 31;

        return Integer.hashCode(this.limit) + (Integer.hashCode(this.page) + hashCode) * 31;
    }

    @Override
    public final String toString() {
        return "WithdrawRecordResp(list=" + this.list + ", page=" + this.page + ", limit=" + this.limit + ")";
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
        if (!(obj instanceof WithdrawRecordResp)) {
            return false;
        }
        WithdrawRecordResp withdrawRecordResp = (WithdrawRecordResp) obj;
        // Non-null lists compare element by element through WithdrawRecord.equals.
        if (!Intrinsics.areEqual(this.list, withdrawRecordResp.list)) {
            return false;
        }
        if (this.page != withdrawRecordResp.page) {
            return false;
        }
        return this.limit == withdrawRecordResp.limit;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        List<WithdrawRecord> list = this.list;
        if (list == null) {
            // A flag of 0 on its own marks a null list, and no count is written.
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // The count comes before the records so the reader knows how many record blocks to
            // read.
            parcel.writeInt(list.size());
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                ((WithdrawRecord) iterator.next()).writeToParcel(parcel, i);
            }
        }
        // page and limit come after the list, so the reader must finish all records first.
        parcel.writeInt(this.page);
        parcel.writeInt(this.limit);
    }
}
