/*
 * Wraps one page of feed results from the server: the posts, the page number and the page-size
 * limit, as parsed from JSON. getHasMore compares the page's length with the limit to decide
 * whether to keep paging. Like FeedsModel, it is a Parcelable value type: it writes the post list
 * with a null marker, then page and limit, and reads them back in that order.
 */
package cn.jalvatra.android.features.kingkong.feed;

import app.account.HashUtils;
import app.account.ParcelListWriter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import font.compat.StringBuilderAppender;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.solver.UrlSchemes;

public final class FeedsResp implements Parcelable {
    public static final Parcelable.Creator<FeedsResp> CREATOR = new FeedsRespParcelCreator();
    @SerializedName("list")
    private final List<FeedsModel> feedsList;
    @SerializedName("limit")
    private final int limit;
    @SerializedName("page")
    private final int page;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeedsResp)) {
            return false;
        }
        FeedsResp feedsResp = (FeedsResp) obj;
        // Two null lists are equal; non-null lists are compared element by element through
        // FeedsModel.equals.
        return Intrinsics.areEqual(this.feedsList, feedsResp.feedsList) && this.page == feedsResp.page && this.limit == feedsResp.limit;
    }

    @Override
    public int hashCode() {
        List<FeedsModel> list = this.feedsList;
        // A null list hashes as 0; page and limit are folded in after it.
        return Integer.hashCode(this.limit) + HashUtils.hashCombine(this.page, (list != null ? list.hashCode() : 0) * 31, 31);
    }

    @Override
    public String toString() {
        return StringBuilderAppender.append(new StringBuilder("FeedsResp(list=").append(this.feedsList).append(", page=").append(this.page).append(", limit="),
                this.limit, ')');
    }

    /**
     * Defaults to a null list, page 0 and limit 0; with these values getHasMore returns false,
     * since 0 equals 0.
     */
    public FeedsResp() {
        this(null, 0, 0);
    }

    public FeedsResp(List<FeedsModel> feedsList, int page, int limit) {
        this.feedsList = feedsList;
        this.page = page;
        this.limit = limit;
    }

    public final List<FeedsModel> getFeedsList() {
        return this.feedsList;
    }

    public final int getPage() {
        return this.page;
    }

    // More pages are assumed whenever this page's size differs from the limit.
    public final boolean getHasMore() {
        // Example: with limit 20, a page of 20 posts gives false and a page of 7 gives true; a
        // null list counts as size 0, so with limit 20 it also gives true.
        List<FeedsModel> list = this.feedsList;
        return (list != null ? list.size() : 0) != this.limit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Writes the list, then page, then limit, which is not the declaration order of the
        // fields; createFromParcel reads the same list, page, limit sequence.
        List<FeedsModel> list = this.feedsList;
        if (list == null) {
            parcel.writeInt(0);
        } else {
            Iterator iterator = ParcelListWriter.writeListHeader(parcel, 1, list);
            while (iterator.hasNext()) {
                ((FeedsModel) iterator.next()).writeToParcel(parcel, flags);
            }
        }
        parcel.writeInt(this.page);
        parcel.writeInt(this.limit);
    }

    public static final class FeedsRespParcelCreator implements Parcelable.Creator {
        @Override
        public Object[] newArray(int size) {
            return new FeedsResp[size];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            ArrayList<FeedsModel> arrayList;
            // A 0 marker restores a null list; otherwise count posts are read through
            // FeedsModel.CREATOR, each in the layout FeedsModel.writeToParcel produces.
            if (parcel.readInt() == 0) {
                arrayList = null;
            } else {
                int count = parcel.readInt();
                arrayList = new ArrayList<>(count);
                int i = 0;
                while (i != count) {
                    i = UrlSchemes.readListItem(FeedsModel.CREATOR, parcel, arrayList, i, 1);
                }
            }
            int page = parcel.readInt();
            int limit = parcel.readInt();
            return new FeedsResp(arrayList, page, limit);
        }
    }
}
