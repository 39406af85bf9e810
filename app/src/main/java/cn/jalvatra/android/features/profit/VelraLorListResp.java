/*
 * Holds one page of VelraLorHistoryModel records from the JSON keys list, page and limit, and
 * makes it Parcelable. isLastPage compares the number of returned records with limit to decide
 * whether more pages follow. The parcel holds the list section first (a 0 marker for null,
 * otherwise ParcelListWriter's prefix and each record), then page, then limit. The creator reads
 * them back in that order.
 */
package cn.jalvatra.android.features.profit;

import android.os.Parcel;
import android.os.Parcelable;

import app.account.HashUtils;
import app.account.ParcelListWriter;
import parcelread.ParcelListReader;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 金币历史列表响应
 */
public final class VelraLorListResp implements Parcelable {

    @SerializedName("limit")
    private final int limit;

    @SerializedName("page")
    private final int page;

    public static final Parcelable.Creator<VelraLorListResp> CREATOR = new VelraLorListRespCreator();

    @SerializedName("list")
    private final List<VelraLorHistoryModel> list;

    public VelraLorListResp(List<VelraLorHistoryModel> list, int page, int limit) {
        this.list = list;
        this.page = page;
        this.limit = limit;
    }

    /**
     * Defaults to a null list with page and limit set to 0.
     */
    public VelraLorListResp() {
        this(null, 0, 0);
    }

    public final int getPage() {
        return this.page;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VelraLorListResp)) {
            return false;
        }
        VelraLorListResp velraLorListResp = (VelraLorListResp) obj;
        if (!Intrinsics.areEqual(this.list, velraLorListResp.list) || this.page != velraLorListResp.page || this.limit != velraLorListResp.limit) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        List<VelraLorHistoryModel> list = this.list;
        // The list hash (0 when null) times 31 is combined with page through
        // HashUtils.hashCombine, and the hash of limit is added last.
        return Integer.hashCode(this.limit) + HashUtils.hashCombine(this.page, (list == null ? 0 : list.hashCode()) * 31, 31);
    }

    public final List<VelraLorHistoryModel> getList() {
        return this.list;
    }

    /**
     * True when the returned list size differs from the page limit.
     */
    public final boolean isLastPage() {
        List<VelraLorHistoryModel> list = this.list;
        // A null list counts as 0 records. With limit 20, 20 records gives false and 7 records
        // gives true. A null list with limit 0 gives false, because 0 equals 0.
        return (list != null ? list.size() : 0) != this.limit;
    }

    public String toString() {
        return "VelraLorListResp(list=" + this.list + ", page=" + this.page + ", limit=" + this.limit + ')';
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        List<VelraLorHistoryModel> list = this.list;
        if (list == null) {
            parcel.writeInt(0);
        } else {
            Iterator iterator = ParcelListWriter.writeListStart(parcel, 1, list);
            while (iterator.hasNext()) {
                ((VelraLorHistoryModel) iterator.next()).writeToParcel(parcel, i);
            }
        }
        // page and limit come after the list section, so the creator must finish reading the list
        // before it reads them.
        parcel.writeInt(this.page);
        parcel.writeInt(this.limit);
    }

    public static final class VelraLorListRespCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            ArrayList arrayList;
            // A 0 marker means the list was null. Otherwise a count follows, and readInto fills
            // items until its returned index equals that count.
            if (parcel.readInt() == 0) {
                arrayList = null;
            } else {
                int readInt = parcel.readInt();
                ArrayList items = new ArrayList(readInt);
                int i = 0;
                while (i != readInt) {
                    i = ParcelListReader.readInto(VelraLorHistoryModel.CREATOR, parcel, items, i, 1);
                }
                arrayList = items;
            }
            // arrayList is built before these two reads, and the arguments are read left to right,
            // so page is read before limit, as written.
            return new VelraLorListResp(arrayList, parcel.readInt(), parcel.readInt());
        }

        @Override
        public final Object[] newArray(int size) {
            return new VelraLorListResp[size];
        }
    }
}
