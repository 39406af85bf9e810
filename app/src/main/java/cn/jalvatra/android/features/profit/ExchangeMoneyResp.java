/*
 * Holds a list of ExchangeMoneyModel entries that Gson reads from the JSON key "list", and lets
 * that list travel through an Android Parcel. writeToParcel writes a presence flag, then a count
 * and each item in turn. The nested Creator reads the same sequence back, so a null list returns
 * as null and an empty list returns as empty. equals and hashCode depend on the list alone.
 */
package cn.jalvatra.android.features.profit;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ExchangeMoneyResp implements Parcelable {
    @SerializedName("list")
    private final List<ExchangeMoneyModel> list;

    /**
     * The no-arg form leaves the list null, which writeToParcel encodes as a single 0.
     */
    public ExchangeMoneyResp() {
        this(null);
    }

    public ExchangeMoneyResp(List<ExchangeMoneyModel> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ExchangeMoneyResp(list=");
        sb.append(this.list);
        sb.append(')');
        return sb.toString();
    }

    public final List<ExchangeMoneyModel> getList() {
        return this.list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        List<ExchangeMoneyModel> list = this.list;
        if (list == null) {
            parcel.writeInt(0);
            return;
        }
        // Non-null list: presence flag, size, then each item
        parcel.writeInt(1);
        parcel.writeInt(list.size());
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            ((ExchangeMoneyModel) iterator.next()).writeToParcel(parcel, flags);
        }
    }

    public static final Parcelable.Creator<ExchangeMoneyResp> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<ExchangeMoneyResp> {
        @Override
        public ExchangeMoneyResp createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int i = 0;
            ArrayList arrayList = null;
            // A nonzero flag means a count and that many items follow. The count must not be
            // negative, because new ArrayList rejects a negative capacity.
            if (parcel.readInt() != 0) {
                int readInt = parcel.readInt();
                arrayList = new ArrayList(readInt);
                while (i != readInt) {
                    // Each item reads its own fields from the shared parcel position, so items
                    // come back in the order writeToParcel wrote them.
                    arrayList.add(ExchangeMoneyModel.CREATOR.createFromParcel(parcel));
                    i++;
                }
            }
            return new ExchangeMoneyResp(arrayList);
        }

        @Override
        public ExchangeMoneyResp[] newArray(int size) {
            return new ExchangeMoneyResp[size];
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExchangeMoneyResp)) {
            return false;
        }
        ExchangeMoneyResp exchangeMoneyResp = (ExchangeMoneyResp) obj;
        return Intrinsics.areEqual(this.list, exchangeMoneyResp.list);
    }

    @Override
    public int hashCode() {
        List<ExchangeMoneyModel> list = this.list;
        // A null list hashes to 0, which agrees with equals treating two null lists as equal.
        return list == null ? 0 : list.hashCode();
    }
}
