/*
 * Carries the list of matched users from a JSON response under user_list and makes it parcelable.
 * The list may be null, and hashing, equality and the parcel format all keep null distinct from
 * empty. The Creator reads back exactly the marker, count and element sequence that writeToParcel
 * produces.
 */
package cn.jalvatra.android.features.match;

import android.os.Parcel;
import android.os.Parcelable;

import app.account.ParcelListWriter;

import app.solver.UrlSchemes;

import com.google.gson.annotations.SerializedName;

import cn.jalvatra.android.api.user.UserInfoRich;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.raltetor.ViewModelFactoryKt;

public final class HumanMatchResp implements Parcelable {
    public static final Parcelable.Creator<HumanMatchResp> CREATOR = new Creator();
    @SerializedName("user_list")
    private final List<UserInfoRich> userList;

    /**
     * The parameter is named list but fills userList, the field bound to user_list. A null
     * argument is kept, and the no-argument constructor passes one.
     */
    public HumanMatchResp(List<UserInfoRich> list) {
        this.userList = list;
    }

    public final List<UserInfoRich> getUserList() {
        return this.userList;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final int hashCode() {
        List<UserInfoRich> list = this.userList;
        if (list == null) {
            return 0;
        }
        return list.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof HumanMatchResp) && Intrinsics.areEqual(this.userList, ((HumanMatchResp) other).userList);
    }

    @Override
    public final String toString() {
        // Prints the field under the label list, not userList.
        return ViewModelFactoryKt.appendValueAndClose(new StringBuilder("HumanMatchResp(list="), this.userList, ')');
    }

    public HumanMatchResp() {
        this(null);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        List<UserInfoRich> list = this.userList;
        // Writes only a 0 marker for a null list and stops, since no other field follows.
        if (list == null) {
            parcel.writeInt(0);
            return;
        }
        // After the header, each user writes itself inline with no class name, so the reader must
        // use UserInfoRich.CREATOR for every element.
        Iterator iterator = ParcelListWriter.writeListHeader(parcel, 1, list);
        while (iterator.hasNext()) {
            ((UserInfoRich) iterator.next()).writeToParcel(parcel, flags);
        }
    }

    public static final class Creator implements Parcelable.Creator<HumanMatchResp> {
        @Override // android.os.Parcelable.Creator
        public final HumanMatchResp createFromParcel(Parcel parcel) {
            ArrayList<UserInfoRich> list;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Zero means the list was null. Otherwise the next int is the element count, which
            // both sizes the ArrayList and ends the loop.
            if (parcel.readInt() == 0) {
                list = null;
            } else {
                int readInt = parcel.readInt();
                ArrayList<UserInfoRich> items = new ArrayList<>(readInt);
                int i = 0;
                while (i != readInt) {
                    i = UrlSchemes.readItem(UserInfoRich.CREATOR, parcel, items, i, 1);
                }
                list = items;
            }
            return new HumanMatchResp(list);
        }

        @Override // android.os.Parcelable.Creator
        public final HumanMatchResp[] newArray(int size) {
            return new HumanMatchResp[size];
        }
    }
}
