/*
 * Carries one page of thumb-up records along with the page number and page size, read from JSON
 * and passed around as a Parcelable. The list may be null, and the parcel format keeps null apart
 * from empty with a leading flag int. In both writeToParcel and the creator, page and limit follow
 * the list. isPartialPage compares the record count against limit.
 */
package cn.jalvatra.android.features.kingkong.feed;

import android.os.Parcel;
import android.os.Parcelable;

import app.account.HashUtils;
import app.account.ParcelListWriter;
import app.solver.UrlSchemes;

import kotlin.jvm.internal.Intrinsics;

import font.compat.StringBuilderAppender;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FeedsThumbUpResp implements Parcelable {
    public static final Parcelable.Creator<FeedsThumbUpResp> CREATOR = new FeedsThumbUpRespCreator();
    @SerializedName("list")
    private final List<FeedsThumbUpModel> list;
    @SerializedName("page")
    private final int page;
    @SerializedName("limit")
    private final int limit;

    public FeedsThumbUpResp(List<FeedsThumbUpModel> list, int page, int limit) {
        this.list = list;
        this.page = page;
        this.limit = limit;
    }

    // Constructor with default values
    public FeedsThumbUpResp() {
        // The default is a null list, not an empty one, so getList callers must handle null.
        this(null, 0, 0);
    }

    @Override
    public int hashCode() {
        // A null list adds 0, matching equals, which treats two null lists as equal.
        int hash = (this.list == null ? 0 : this.list.hashCode()) * 31;
        hash = HashUtils.combine(this.page, hash, 31);
        return Integer.hashCode(this.limit) + hash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("FeedsThumbUpResp(list=").append(this.list).append(", page=").append(this.page);
        sb = sb.append(", limit=");
        return StringBuilderAppender.appendInt(sb, this.limit, ')');
    }

    public final List<FeedsThumbUpModel> getList() {
        return this.list;
    }

    public final int getPage() {
        return this.page;
    }

    /**
     * True when the count differs from limit, whether it is smaller or larger. For limit 20, a
     * page of 20 records gives false and a page of 7 gives true. A null list counts as 0, so with
     * limit 0 the page is not partial.
     */
    public final boolean isPartialPage() {
        int size = this.list != null ? this.list.size() : 0;
        return size != this.limit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof FeedsThumbUpResp)) {
            return false;
        } else {
            FeedsThumbUpResp other = (FeedsThumbUpResp) object;
            if (!Intrinsics.areEqual(this.list, other.list)) {
                return false;
            } else if (this.page != other.page) {
                return false;
            } else {
                return this.limit == other.limit;
            }
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        if (this.list == null) {
            // Flag 0 means null, and the creator then reads no count and no items.
            parcel.writeInt(0);
        } else {
            // After a nonzero flag, the creator expects the item count and then each record in
            // order, so this writer must lay them out that way.
            Iterator iterator = ParcelListWriter.writeListStart(parcel, 1, this.list);

            while (iterator.hasNext()) {
                ((FeedsThumbUpModel) iterator.next()).writeToParcel(parcel, flags);
            }
        }

        parcel.writeInt(this.page);
        parcel.writeInt(this.limit);
    }

    public static final class FeedsThumbUpRespCreator implements Parcelable.Creator<FeedsThumbUpResp> {
        @Override
        public FeedsThumbUpResp createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            ArrayList<FeedsThumbUpModel> list;
            if (parcel.readInt() == 0) {
                list = null;
            } else {
                // A count of 0 gives an empty list, not null, so null and empty stay distinct
                // through the round trip.
                int size = parcel.readInt();
                list = new ArrayList<>(size);

                // Each call reads the next item into the list and returns the advanced index.
                for (int index = 0; index != size; index = UrlSchemes.addParcelItem(FeedsThumbUpModel.CREATOR, parcel, list, index, 1)) {
                }
            }

            // Java evaluates arguments left to right, so the first readInt is page and the second
            // is limit, matching the write order.
            return new FeedsThumbUpResp(list, parcel.readInt(), parcel.readInt());
        }

        @Override
        public FeedsThumbUpResp[] newArray(int size) {
            return new FeedsThumbUpResp[size];
        }
    }
}
