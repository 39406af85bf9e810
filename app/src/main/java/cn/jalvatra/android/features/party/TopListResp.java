/*
 * Holds a ranking list of TopUserInfo entries from the "list" key of a JSON response and can be
 * parceled. The parcel holds a flag int, 0 for a null list, then a count and each entry written by
 * its own writeToParcel. Unlike writeParcelable, this writes no class name, so the reader rebuilds
 * entries directly with TopUserInfo.CREATOR and the element type is fixed.
 */
package cn.jalvatra.android.features.party;

import android.os.Parcel;
import android.os.Parcelable;

import app.raltetor.ViewModelFactoryKt;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import parcelread.ParcelListReader;

import app.account.ParcelListWriter;

public final class TopListResp implements Parcelable {
    public static final Parcelable.Creator<TopListResp> CREATOR = new ParcelCreator();
    @SerializedName("list")
    private final List<TopUserInfo> list;

    public static final class ParcelCreator implements Parcelable.Creator<TopListResp> {
        @Override
        public final TopListResp createFromParcel(Parcel parcel) {
            ArrayList arrayList;
            if (parcel.readInt() == 0) {
                arrayList = null;
            } else {
                int count = parcel.readInt();
                arrayList = new ArrayList(count);
                int index = 0;
                while (index != count) {
                    // readInto returns the next index, and the loop ends when that index reaches
                    // count.
                    index = ParcelListReader.readInto(TopUserInfo.CREATOR, parcel, arrayList, index, 1);
                }
            }
            return new TopListResp(arrayList);
        }

        @Override
        public final TopListResp[] newArray(int i) {
            return new TopListResp[i];
        }
    }

    /**
     * Leaves the list null.
     */
    public TopListResp() {
        this(null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopListResp)) {
            return false;
        }
        return Intrinsics.areEqual(this.list, ((TopListResp) obj).list);
    }

    public final List<TopUserInfo> getList() {
        return this.list;
    }

    @Override
    public final int hashCode() {
        // A null list hashes to 0, consistent with equals treating two null lists as equal.
        List<TopUserInfo> list = this.list;
        if (list == null) {
            return 0;
        }
        return list.hashCode();
    }

    public TopListResp(List<TopUserInfo> list) {
        this.list = list;
    }

    @Override
    public final String toString() {
        // The list is printed under the label memberList.
        return ViewModelFactoryKt.join(new StringBuilder("TopListResp(memberList="), this.list, ')');
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        List<TopUserInfo> list = this.list;
        if (list == null) {
            parcel.writeInt(0);
            return;
        }
        Iterator itWriteHeader = ParcelListWriter.writeHeader(parcel, 1, list);
        // Each entry is written without a null marker, matching the reader, which creates every
        // entry through TopUserInfo.CREATOR.
        while (itWriteHeader.hasNext()) {
            ((TopUserInfo) itWriteHeader.next()).writeToParcel(parcel, i);
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
