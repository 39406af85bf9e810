/*
 * Holds a party list from a JSON response, with Gson filling it from the "list" key, and can
 * travel in a Parcel. The parcel form is a flag int, 0 for a null list, followed for a non-null
 * list by a count and that many items. Each item is written with writeParcelable and read back
 * with readParcelable, and reader and writer must keep this exact order.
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

import app.account.ParcelListWriter;

import pub.fury.im.data.party.PartyInfo;

public final class PartyListResp implements Parcelable {
    public static final Parcelable.Creator<PartyListResp> CREATOR = new ParcelCreator();
    @SerializedName("list")
    private final List<PartyInfo> list;

    public static final class ParcelCreator implements Parcelable.Creator<PartyListResp> {
        @Override
        public final PartyListResp createFromParcel(Parcel parcel) {
            ArrayList list;
            // A 0 flag restores a null list, not an empty one, so null and empty stay distinct
            // after a round trip.
            if (parcel.readInt() == 0) {
                list = null;
            } else {
                int count = parcel.readInt();
                list = new ArrayList(count);
                int index = 0;
                while (index != count) {
                    // The class loader of PartyListResp resolves the item class named in the
                    // parcel.
                    Parcelable parcelable = parcel.readParcelable(PartyListResp.class.getClassLoader());
                    list.add(parcelable);
                    index++;
                }
            }
            return new PartyListResp(list);
        }

        @Override
        public final PartyListResp[] newArray(int i) {
            return new PartyListResp[i];
        }
    }

    /**
     * Leaves the list null, so callers of getList must handle null.
     */
    public PartyListResp() {
        this(null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PartyListResp)) {
            return false;
        }
        return Intrinsics.areEqual(this.list, ((PartyListResp) obj).list);
    }

    public final List<PartyInfo> getList() {
        return this.list;
    }

    @Override
    public final int hashCode() {
        List<PartyInfo> list = this.list;
        // A null list hashes to 0, which agrees with equals treating two null lists as equal.
        if (list == null) {
            return 0;
        }
        return list.hashCode();
    }

    public PartyListResp(List<PartyInfo> list) {
        this.list = list;
    }

    @Override
    public final String toString() {
        return ViewModelFactoryKt.join(new StringBuilder("PartyListResp(partyList="), this.list, ')');
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        List<PartyInfo> list = this.list;
        if (list == null) {
            parcel.writeInt(0);
            return;
        }
        // This must produce the nonzero flag and the count that createFromParcel reads before its
        // item loop.
        Iterator itWriteHeader = ParcelListWriter.writeHeader(parcel, 1, list);
        while (itWriteHeader.hasNext()) {
            parcel.writeParcelable((Parcelable) itWriteHeader.next(), i);
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
