/*
 * Holds one page of party members from a JSON response, together with the page number and the page
 * size limit, and can be parceled. The parcel layout is the member list (a flag, then a count and
 * the entries if non-null), followed by page and then limit. hasMore compares the number of
 * members received with limit so a caller can tell whether to request another page.
 */
package cn.jalvatra.android.features.party;

import android.os.Parcel;
import android.os.Parcelable;

import cn.jalvatra.android.api.user.UserInfo;

import com.google.gson.annotations.SerializedName;

import font.compat.StringBuilderAppender;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import parcelread.ParcelListReader;

import app.account.HashUtils;
import app.account.ParcelListWriter;

public final class PartyMemberListResp implements Parcelable {
    public static final Parcelable.Creator<PartyMemberListResp> CREATOR = new ParcelCreator();
    @SerializedName("limit")
    private final int limit;
    @SerializedName("list")
    private final List<UserInfo> memberList;
    @SerializedName("page")
    private final int page;

    public static final class ParcelCreator implements Parcelable.Creator<PartyMemberListResp> {
        @Override
        public final PartyMemberListResp createFromParcel(Parcel parcel) {
            ArrayList arrayList;
            if (parcel.readInt() == 0) {
                arrayList = null;
            } else {
                int count = parcel.readInt();
                arrayList = new ArrayList(count);
                int index = 0;
                while (index != count) {
                    // readInto returns the next index, and the loop ends only when that returned
                    // index equals count.
                    index = ParcelListReader.readInto(UserInfo.CREATOR, parcel, arrayList, index, 1);
                }
            }
            // Java evaluates arguments left to right, so the first readInt yields page and the
            // second yields limit, matching the write order.
            return new PartyMemberListResp(arrayList, parcel.readInt(), parcel.readInt());
        }

        @Override
        public final PartyMemberListResp[] newArray(int i) {
            return new PartyMemberListResp[i];
        }
    }

    public PartyMemberListResp() {
        this(null, 0, 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PartyMemberListResp)) {
            return false;
        }
        PartyMemberListResp partyMemberListResp = (PartyMemberListResp) obj;
        return Intrinsics.areEqual(this.memberList, partyMemberListResp.memberList) && this.page == partyMemberListResp.page && this.limit == partyMemberListResp.limit;
    }

    public final List<UserInfo> getMemberList() {
        return this.memberList;
    }

    public final int getPage() {
        return this.page;
    }

    public final boolean hasMore() {
        List<UserInfo> list = this.memberList;
        // A null list counts as 0 members; with limit 20, a page of 20 gives false and a page of 7
        // gives true.
        return (list != null ? list.size() : 0) != this.limit;
    }

    @Override
    public final int hashCode() {
        List<UserInfo> list = this.memberList;
        // Folds in the list, page and limit in that order, and a null list contributes 0.
        return Integer.hashCode(this.limit) + HashUtils.hashCombine(this.page, (list == null ? 0 : list.hashCode()) * 31, 31);
    }

    public PartyMemberListResp(List<UserInfo> memberList, int page, int limit) {
        this.memberList = memberList;
        this.page = page;
        this.limit = limit;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PartyMemberListResp(memberList=");
        sb.append(this.memberList);
        sb.append(", page=");
        sb.append(this.page);
        sb.append(", limit=");
        return StringBuilderAppender.appendField(sb, this.limit, ')');
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        List<UserInfo> list = this.memberList;
        if (list == null) {
            parcel.writeInt(0);
        } else {
            Iterator itWriteHeader = ParcelListWriter.writeHeader(parcel, 1, list);
            while (itWriteHeader.hasNext()) {
                ((UserInfo) itWriteHeader.next()).writeToParcel(parcel, i);
            }
        }
        // Page and limit are written after the list even when the list is null, so the reader
        // always finds them at the end.
        parcel.writeInt(this.page);
        parcel.writeInt(this.limit);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
