/*
 * Holds one page of notices from the server: the notice list together with the page and limit
 * values. Gson fills it from the list, page and limit keys. It is Parcelable, so a whole page,
 * with each notice and its spans, can be passed as one object. isLastPage infers the end of paging
 * from how full the page is.
 */
package cn.jalvatra.android.features.session.notice;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.account.ParcelListWriter;

import app.solver.UrlSchemes;

public final class NoticeListResp implements Parcelable {
    public static final Creator<NoticeListResp> CREATOR = new NoticeListRespCreator();
    @SerializedName("list")
    private final List<NoticeModel> list;
    @SerializedName("page")
    private final int page;
    @SerializedName("limit")
    private final int limit;

    /**
     * The list may be null; hashCode, isLastPage and writeToParcel each handle the null case
     * separately.
     */
    public NoticeListResp(List<NoticeModel> list, int page, int limit) {
        this.list = list;
        this.page = page;
        this.limit = limit;
    }

    public NoticeListResp() {
        this(null, 0, 0);
    }

    public final List<NoticeModel> getList() {
        return this.list;
    }

    public final int getPage() {
        return page;
    }

    /**
     * Returns true whenever the list size differs from limit. With limit 20, a list of 13 gives
     * true and a list of 20 gives false; a null list counts as size 0.
     */
    public final boolean isLastPage() {
        return limit != (list != null ? list.size() : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("NoticeListResp(list=");
        sb.append(this.list).append(", page=").append(this.page).append(", limit=").append(this.limit).append(')');
        return sb.toString();
    }

    public int hashCode() {
        return (((((this.list == null ? 0 : this.list.hashCode()) * 31) + Integer.hashCode(this.page)) * 31) + Integer.hashCode(this.limit));
    }

    public boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof NoticeListResp)) {
            return false;
        }

        NoticeListResp resp = (NoticeListResp) other;
        if (!Intrinsics.areEqual(this.list, resp.list)) {
            return false;
        } else if (this.page != resp.page) {
            return false;
        } else if (this.limit != resp.limit) {
            return false;
        } else {
            return true;
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // A null list is written as a single 0. A non-null list goes through
        // ParcelListWriter.startList, and then each notice writes itself. In both cases page and
        // limit follow.
        List<NoticeModel> list = this.list;
        if (list == null) {
            out.writeInt(0);
        } else {
            Iterator<NoticeModel> iterator = ParcelListWriter.startList(out, 1, list);

            while (iterator.hasNext()) {
                iterator.next().writeToParcel(out, flags);
            }
        }
        out.writeInt(page);
        out.writeInt(limit);
    }

    public static final class NoticeListRespCreator implements Creator<NoticeListResp> {
        public NoticeListResp createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            ArrayList list1 = null;
            // A zero marker means the list was null, so it stays null. Otherwise the next int is
            // the element count, and the loop ends when the index returned by addFromParcel
            // reaches that count.
            if (in.readInt() != 0) {
                int length = in.readInt();
                list1 = new ArrayList(length);

                for (int index0 = 0; index0 != length; index0 = UrlSchemes.addFromParcel(NoticeModel.CREATOR, in, list1, index0, 1))
                    ;
            }

            // Java evaluates arguments from left to right, so the first readInt is page and the
            // second is limit, which matches the write order.
            return new NoticeListResp(list1, in.readInt(), in.readInt());
        }

        public NoticeListResp[] newArray(int size) {
            return new NoticeListResp[size];
        }
    }
}
