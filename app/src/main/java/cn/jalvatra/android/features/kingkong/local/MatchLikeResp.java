/*
 * Holds one page of a match listing as parsed by Gson: a recommended-user list, a main user list,
 * the page number and the page size. Instances are immutable value objects with field-by-field
 * equality, and can be passed through a Parcel. writeToParcel and MatchLikeRespCreator must keep
 * one order: recommend list, user list, page, limit. Each list is preceded by a null marker.
 */
package cn.jalvatra.android.features.kingkong.local;

import android.os.Parcel;
import android.os.Parcelable;

import app.account.HashUtils;
import app.account.ParcelListWriter;
import app.solver.UrlSchemes;

import cn.jalvatra.android.api.user.UserInfo;

import com.google.gson.annotations.SerializedName;

import font.compat.StringBuilderAppender;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MatchLikeResp implements Parcelable {
    public static final Parcelable.Creator<MatchLikeResp> CREATOR = new MatchLikeRespCreator();
    @SerializedName("limit")
    private final int limit;
    @SerializedName("page")
    private final int page;
    /**
     * Either list may be null; equals, hashCode and both parcel paths handle null separately for
     * each list.
     */
    @SerializedName("recommend_user_list")
    private final List<UserInfo> recommendList;
    @SerializedName("user_list")
    private final List<UserInfo> userList;

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MatchLikeResp)) {
            return false;
        }
        MatchLikeResp matchLikeResp = (MatchLikeResp) obj;
        // Lists are compared with List.equals, so the same users in a different order make two
        // responses unequal.
        return Intrinsics.areEqual(this.recommendList, matchLikeResp.recommendList) && Intrinsics.areEqual(this.userList, matchLikeResp.userList) && this.page == matchLikeResp.page && this.limit == matchLikeResp.limit;
    }

    public int hashCode() {
        List<UserInfo> list = this.recommendList;
        int i = 0;
        // Folds the fields in the same order equals checks them, and a null list contributes 0.
        int hashCode = (list == null ? 0 : list.hashCode()) * 31;
        List<UserInfo> list2 = this.userList;
        if (list2 != null) {
            i = list2.hashCode();
        }
        return Integer.hashCode(this.limit) + HashUtils.combine(this.page, (hashCode + i) * 31, 31);
    }

    public String toString() {
        return StringBuilderAppender.appendLastInt(new StringBuilder("MatchLikeResp(recommendList=").append(this.recommendList).append(", userList=").append(this.userList).append(", page=").append(this.page).append(", limit="), this.limit, ')');
    }

    /**
     * The lists are assigned as passed, not copied, so later changes to the caller's ArrayList
     * show through this object.
     */
    public MatchLikeResp(ArrayList<UserInfo> list, ArrayList<UserInfo> list2, int page, int limit) {
        this.recommendList = list;
        this.userList = list2;
        this.page = page;
        this.limit = limit;
    }

    public final List<UserInfo> getRecommendList() {
        return this.recommendList;
    }

    public final List<UserInfo> getUserList() {
        return this.userList;
    }

    public final int getPage() {
        return this.page;
    }

    public final int getLimit() {
        return this.limit;
    }

    /**
     * True whenever the user-list size differs from limit. With limit 20, a list of 20 users gives
     * false and 19 gives true. A null list counts as size 0, so with limit 0 it gives false.
     */
    public final boolean hasMore() {
        List<UserInfo> list = this.userList;
        return (list != null ? list.size() : 0) != this.limit;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        // A null list is written as a single 0. Otherwise ParcelListWriter.writeHeader is given
        // the marker 1, and the reader expects that marker followed by the size. It returns an
        // iterator, and each element then writes itself in turn.
        List<UserInfo> list = this.recommendList;
        if (list == null) {
            out.writeInt(0);
        } else {
            Iterator writeHeader = ParcelListWriter.writeHeader(out, 1, list);
            while (writeHeader.hasNext()) {
                ((UserInfo) writeHeader.next()).writeToParcel(out, i);
            }
        }
        List<UserInfo> list2 = this.userList;
        if (list2 == null) {
            out.writeInt(0);
        } else {
            Iterator writeHeader2 = ParcelListWriter.writeHeader(out, 1, list2);
            while (writeHeader2.hasNext()) {
                ((UserInfo) writeHeader2.next()).writeToParcel(out, i);
            }
        }
        // page and limit go last, matching the two final reads in createFromParcel.
        out.writeInt(this.page);
        out.writeInt(this.limit);
    }

    public static final class MatchLikeRespCreator implements Parcelable.Creator<MatchLikeResp> {
        @Override // android.os.Parcelable.Creator
        public MatchLikeResp createFromParcel(Parcel parcel) {
            ArrayList arrayList;
            ArrayList arrayList2;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int i = 0;
            // a leading 0 marks a null list, otherwise the size follows
            if (parcel.readInt() == 0) {
                arrayList = null;
            } else {
                int readInt = parcel.readInt();
                arrayList = new ArrayList(readInt);
                int i2 = 0;
                // addParcelItem takes the running index with a step of 1 and returns the new
                // index; the loop ends when that index equals the size read.
                while (i2 != readInt) {
                    i2 = UrlSchemes.addParcelItem(UserInfo.CREATOR, parcel, arrayList, i2, 1);
                }
            }
            if (parcel.readInt() == 0) {
                arrayList2 = null;
            } else {
                int readInt2 = parcel.readInt();
                arrayList2 = new ArrayList(readInt2);
                // The second list reuses counter i, which is still 0 because the first loop
                // counted with i2.
                while (i != readInt2) {
                    i = UrlSchemes.addParcelItem(UserInfo.CREATOR, parcel, arrayList2, i, 1);
                }
            }
            // Java evaluates arguments left to right, so the first readInt is page and the second
            // is limit, the same order they were written.
            return new MatchLikeResp(arrayList, arrayList2, parcel.readInt(), parcel.readInt());
        }

        @Override // android.os.Parcelable.Creator
        public MatchLikeResp[] newArray(int i) {
            return new MatchLikeResp[i];
        }
    }
}
