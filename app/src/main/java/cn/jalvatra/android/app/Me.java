/*
 * Holds the "my" section's menu entries as a nullable list parsed from the JSON key "menus". It
 * parcels the list behind a presence marker so that null survives the round trip. MeCreator reads
 * the marker, the count and the items back in the same order. equals and hashCode treat two null
 * lists as equal, and toString renders the list through the shared join helper.
 */
package cn.jalvatra.android.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.account.ParcelListWriter;
import app.solver.UrlSchemes;
import app.raltetor.ViewModelFactoryKt;

public final class Me implements Parcelable {
    @SerializedName("menus")
    private final List<MenusItem> menus;

    public String toString() {
        StringBuilder append = new StringBuilder().append("Me(menus=");
        return ViewModelFactoryKt.join(append, this.menus, ')');
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // A null list is written as a lone 0; the creator sees that 0 and restores null, not an
        // empty list.
        List<MenusItem> list = this.menus;
        if (list == null) {
            out.writeInt(0);
            return;
        }
        Iterator it = ParcelListWriter.writeListStart(out, 1, list);
        while (it.hasNext()) {
            MenusItem next = (MenusItem) it.next();
            next.writeToParcel(out, flags);
        }
    }

    public final List<MenusItem> getMenus() {
        return this.menus;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Me)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.menus, ((Me) other).menus)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        List<MenusItem> list = this.menus;
        // Null hashes to 0, matching equals, which accepts two null lists as equal.
        return list == null ? 0 : list.hashCode();
    }

    /**
     * No null check here: a missing menus list is allowed.
     */
    public Me(ArrayList arrayList) {
        this.menus = arrayList;
    }

    public static final class MeCreator implements Creator {
        public MeCreator() {
        }

        public final Me createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            ArrayList arrayList = null;
            // After the non-zero marker comes the item count. addParcelItem's return value drives
            // i, and the loop stops once it equals size.
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                arrayList = new ArrayList(size);
                for (int i = 0; i != size; i = UrlSchemes.addParcelItem(MenusItem.CREATOR, parcel, arrayList, i, 1)) {
                }
            }
            return new Me(arrayList);
        }

        public final Me[] newArray(int it) {
            return new Me[it];
        }
    }

    public static final Creator<Me> CREATOR = new MeCreator();
}
