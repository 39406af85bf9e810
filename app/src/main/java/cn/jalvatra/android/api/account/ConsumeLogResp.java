/*
 * One page of consume log entries plus the page number and page size limit, filled by Gson and
 * passed as a Parcelable. isLastPage treats a page as final when its item count differs from the
 * limit, and isFull is its inverse. The parcel layout is an int flag (0 for a null list), then for
 * a non-null list a size and the entries written by ConsumeLog, then page, then limit.
 * Creator.createFromParcel reads back in that same order.
 */
package cn.jalvatra.android.api.account;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import font.compat.StringBuilderAppender;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.account.HashUtils;
import app.account.ParcelListWriter;

import parcelread.ParcelListReader;

public final class ConsumeLogResp implements Parcelable {
    public static final Parcelable.Creator<ConsumeLogResp> CREATOR = new Creator();
    @SerializedName("limit")
    private final int limit;
    @SerializedName("list")
    private final List<ConsumeLog> list;
    @SerializedName("page")
    private final int page;

    public ConsumeLogResp(List<ConsumeLog> list2, int page2, int limit2) {
        this.list = list2;
        this.page = page2;
        this.limit = limit2;
    }

    public ConsumeLogResp() {
        this((List<ConsumeLog>) null, 0, 0);
    }

    public final List<ConsumeLog> getList() {
        return this.list;
    }

    public final int getPage() {
        return this.page;
    }

    /**
     * A null list counts as 0 items. With limit 20, a page of 20 is not last and a page of 7 is. A
     * null list with limit 0 gives 0 == 0, so it is not last either.
     */
    public final boolean isLastPage() {
        List<ConsumeLog> list2 = this.list;
        return (list2 != null ? list2.size() : 0) != this.limit;
    }

    /** True when the page came back full (as many items as the limit), so another may follow. */
    public final boolean isFull() {
        return !isLastPage();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConsumeLogResp)) {
            return false;
        }
        ConsumeLogResp consumeLogResp = (ConsumeLogResp) other;
        if (!Intrinsics.areEqual(this.list, consumeLogResp.list)) {
            return false;
        }
        if (this.page != consumeLogResp.page) {
            return false;
        }
        if (this.limit == consumeLogResp.limit) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        List<ConsumeLog> list2 = this.list;
        // The list hash (0 when null) times 31 is combined with page, and then the hash of limit
        // is added.
        return Integer.hashCode(this.limit) + HashUtils.hashCombine(this.page, (list2 == null ? 0 : list2.hashCode()) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ConsumeLogResp(history=").append(this.list).append(", page=").append(this.page).append(", limit=");
        return StringBuilderAppender.append(sb, this.limit, ')');
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        List<ConsumeLog> list2 = this.list;
        // A single 0 marks a null list, and the reader returns a null list when it sees it.
        if (list2 == null) {
            out.writeInt(0);
        } else {
            // The reader expects a nonzero marker and then the element count before the entries,
            // so this start call must write both before handing back the iterator.
            Iterator iterator = ParcelListWriter.writeListStart(out, 1, list2);
            while (iterator.hasNext()) {
                ((ConsumeLog) iterator.next()).writeToParcel(out, flags);
            }
        }
        // Page and limit come after the whole list, so the list section must be read in full
        // first.
        out.writeInt(this.page);
        out.writeInt(this.limit);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel inParcel) {
            Intrinsics.checkNotNullParameter(inParcel, "parcel");
            ArrayList<ConsumeLog> arrayList = null;
            // A zero flag means the list was null, and no size or entries follow.
            if (inParcel.readInt() != 0) {
                int size = inParcel.readInt();
                arrayList = new ArrayList<>(size);
                // each step reads one ConsumeLog into the list and returns the next index
                for (int i = 0; i != size; i = ParcelListReader.readInto(ConsumeLog.CREATOR, inParcel, arrayList, i, 1)) {
                }
            }
            // Java evaluates arguments left to right, so page is read before limit, matching the
            // write order.
            return new ConsumeLogResp(arrayList, inParcel.readInt(), inParcel.readInt());
        }

        @Override
        public final Object[] newArray(int size) {
            return new ConsumeLogResp[size];
        }
    }
}
