/*
 * Holds one page of match records from a paged JSON response, together with its page number and
 * page size. It tells callers whether more pages remain by comparing the record count with the
 * limit. The parcel layout puts the optional list first, then page, then limit, and the Creator
 * reads them back in that order.
 */
package cn.jalvatra.android.features.match;

import android.os.Parcel;
import android.os.Parcelable;

import app.account.HashUtils;

import app.account.ParcelListWriter;

import app.solver.UrlSchemes;

import com.google.gson.annotations.SerializedName;

import font.compat.StringBuilderAppender;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MatchHistoryResp implements Parcelable {
    public static final Parcelable.Creator<MatchHistoryResp> CREATOR = new Creator();
    @SerializedName("limit")
    private final int limit;
    @SerializedName("list")
    private final List<MatchRecord> list;
    @SerializedName("page")
    private final int page;

    /**
     * Nothing is checked here: the list may be null, and page and limit may be any int, including
     * 0.
     */
    public MatchHistoryResp(List<MatchRecord> list, int page, int limit) {
        this.list = list;
        this.page = page;
        this.limit = limit;
    }

    public final List<MatchRecord> getList() {
        return this.list;
    }

    public final int getPage() {
        return this.page;
    }

    // A page holding a different number of records than the limit is the last one.
    public final boolean isLastPage() {
        List<MatchRecord> list = this.list;
        // A null list counts as 0 records. With a limit of 20, a list of 20 gives false and a list
        // of 7 gives true. The default instance has a null list and a limit of 0, which gives 0 !=
        // 0, so it is not treated as the last page.
        return (list == null ? 0 : list.size()) != this.limit;
    }

    /** The history pages' name for isLastPage: no further page to ask for. */
    public final boolean isFull() {
        return isLastPage();
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final int hashCode() {
        List<MatchRecord> list = this.list;
        // Combines the list hash (0 when the list is null), page and limit in the same order that
        // equals checks them.
        return Integer.hashCode(this.limit) + HashUtils.combineIntHash(this.page, (list == null ? 0 : list.hashCode()) * 31, 31);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof MatchHistoryResp) && Intrinsics.areEqual(this.list, ((MatchHistoryResp) other).list) && this.page == ((MatchHistoryResp) other).page && this.limit == ((MatchHistoryResp) other).limit;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MatchHistoryResp(list=");
        sb.append(this.list);
        sb.append(", page=");
        sb.append(this.page);
        sb.append(", limit=");
        return StringBuilderAppender.appendIntAndClose(sb, this.limit, ')');
    }

    public MatchHistoryResp() {
        this(null, 0, 0);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        List<MatchRecord> list = this.list;
        if (list == null) {
            // This branch does not return, unlike the single-list responses, because page and
            // limit must still be written after the 0 marker.
            parcel.writeInt(0);
        } else {
            Iterator iterator = ParcelListWriter.writeListHeader(parcel, 1, list);
            while (iterator.hasNext()) {
                ((MatchRecord) iterator.next()).writeToParcel(parcel, flags);
            }
        }
        parcel.writeInt(this.page);
        parcel.writeInt(this.limit);
    }

    public static final class Creator implements Parcelable.Creator<MatchHistoryResp> {
        @Override // android.os.Parcelable.Creator
        public final MatchHistoryResp createFromParcel(Parcel parcel) {
            ArrayList<MatchRecord> list;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            if (parcel.readInt() == 0) {
                list = null;
            } else {
                int readInt = parcel.readInt();
                ArrayList<MatchRecord> items = new ArrayList<>(readInt);
                int i = 0;
                while (i != readInt) {
                    i = UrlSchemes.readItem(MatchRecord.CREATOR, parcel, items, i, 1);
                }
                list = items;
            }
            // The list is read first and then the two ints. With left-to-right argument
            // evaluation, the first int becomes page and the second becomes limit, which matches
            // the write order.
            return new MatchHistoryResp(list, parcel.readInt(), parcel.readInt());
        }

        @Override // android.os.Parcelable.Creator
        public final MatchHistoryResp[] newArray(int size) {
            return new MatchHistoryResp[size];
        }
    }
}
