/*
 * Holds one page of UserRallaLiaModel entries plus page and limit numbers, filled from JSON keys
 * of the same names and passable through a Parcel. writeToParcel and ListRespCreator must keep one
 * field order: a list-presence flag with the entries, then page, then limit. hasMore compares the
 * number of returned entries against limit.
 */
package cn.jalvatra.android.features.session.rallaLia;

import android.os.Parcel;
import android.os.Parcelable;

import app.account.HashUtils;
import app.account.ParcelListWriter;
import parcelread.ParcelListReader;

import kotlin.jvm.internal.Intrinsics;

import font.compat.StringBuilderAppender;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UserRallaLiaListResp implements Parcelable {

    @SerializedName("list")
    private final List<UserRallaLiaModel> list;

    @SerializedName("page")
    private final int page;

    /**
     * Filled from the constructor's size argument.
     */
    @SerializedName("limit")
    private final int limit;
    public static final Parcelable.Creator<UserRallaLiaListResp> CREATOR = new ListRespCreator();

    /**
     * Yields a null list with page and limit 0, so hasMore returns false, because 0 equals 0.
     */
    public UserRallaLiaListResp() {
        this(null, 0, 0);
    }

    public UserRallaLiaListResp(List<UserRallaLiaModel> list, int page, int size) {
        this.list = list;
        this.page = page;
        this.limit = size;
    }

    public final List<UserRallaLiaModel> getList() {
        return this.list;
    }

    public final int getPage() {
        return this.page;
    }

    // True when the number of returned items differs from the page limit.
    public final boolean hasMore() {
        List<UserRallaLiaModel> list = this.list;
        // A null list counts as 0. With limit 20, a list of 15 gives true and a list of exactly 20
        // gives false.
        return (list == null ? 0 : list.size()) != this.limit;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        List<UserRallaLiaModel> list = this.list;
        if (list == null) {
            // A 0 marks a null list; the creator reads this int first and reads no entries when it
            // is zero.
            parcel.writeInt(0);
        } else {
            // The output of beginList, called with marker 1, must match what the creator reads
            // back: a non-zero int, then the element count, then the entries one by one.
            Iterator beginList = ParcelListWriter.beginList(parcel, 1, list);
            while (beginList.hasNext()) {
                ((UserRallaLiaModel)beginList.next()).writeToParcel(parcel, flags);
            }
        }
        // Page and limit always follow the list section, whether or not the list is null.
        parcel.writeInt(this.page);
        parcel.writeInt(this.limit);
    }

    public static final class ListRespCreator implements Parcelable.Creator<UserRallaLiaListResp> {
        @Override
        public final UserRallaLiaListResp createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            ArrayList arrayList = null;
            // A non-zero flag is followed by an element count, then that many
            // UserRallaLiaModel entries.
            if (parcel.readInt() != 0) {
                int readInt = parcel.readInt();
                arrayList = new ArrayList(readInt);
                // readInto reads one entry into arrayList and returns the next index, and the loop
                // stops once that index equals the count.
                for (int i = 0; i != readInt; i = ParcelListReader.readInto(UserRallaLiaModel.CREATOR, parcel, arrayList, i, 1)) {
                }
            }
            // Java evaluates arguments left to right, so page is read before limit, matching the
            // write order.
            return new UserRallaLiaListResp(arrayList, parcel.readInt(), parcel.readInt());
        }

        @Override
        public final UserRallaLiaListResp[] newArray(int size) {
            return new UserRallaLiaListResp[size];
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserRallaLiaListResp)) {
            return false;
        }
        UserRallaLiaListResp userRallaLiaListResp = (UserRallaLiaListResp) obj;
        if (!Intrinsics.areEqual(this.list, userRallaLiaListResp.list)) {
            return false;
        }
        if (this.page != userRallaLiaListResp.page) {
            return false;
        }
        return this.limit == userRallaLiaListResp.limit;
    }

    @Override
    public final int hashCode() {
        List<UserRallaLiaModel> list = this.list;
        // Combines list, page and limit with factor 31, using 0 for a null list, so objects equal
        // under equals hash the same.
        return Integer.hashCode(this.limit) + HashUtils.hashCombine(this.page, (list == null ? 0 : list.hashCode()) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UserRallaLiaListResp(list=");
        sb.append(this.list);
        sb.append(", page=");
        sb.append(this.page);
        sb.append(", limit=");
        return StringBuilderAppender.append(sb, this.limit, ')');
    }
}
