/*
 * Wraps an optional list of ExchangeDiamondsModel entries taken from the JSON key list and makes
 * it Parcelable. A null list is parcelled as a single 0. A present list goes through
 * ParcelListWriter.writeListStart, and then each model writes itself. The creator mirrors this: a
 * 0 marker gives back null, and otherwise it reads an element count and lets ParcelListReader fill
 * an ArrayList.
 */
package cn.jalvatra.android.features.profit;

import android.os.Parcel;
import android.os.Parcelable;

import app.account.ParcelListWriter;
import parcelread.ParcelListReader;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ExchangeDiamondsResp implements Parcelable {
    @SerializedName("list")
    private final List<ExchangeDiamondsModel> list;

    public static final Parcelable.Creator<ExchangeDiamondsResp> CREATOR = new ExchangeDiamondsRespCreator();

    public static final class ExchangeDiamondsRespCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            ArrayList arrayList;
            // Null and empty lists stay distinct. A 0 marker means null, while a non-zero marker
            // followed by a count of 0 skips the loop and yields an empty list.
            if (parcel.readInt() == 0) {
                arrayList = null;
            } else {
                int readInt = parcel.readInt();
                ArrayList items = new ArrayList(readInt);
                int i = 0;
                // readInto returns the next index, and the loop ends only when that index equals
                // the count. Each call must therefore move the index toward the count.
                while (i != readInt) {
                    i = ParcelListReader.readInto(ExchangeDiamondsModel.CREATOR, parcel, items, i, 1);
                }
                arrayList = items;
            }
            return new ExchangeDiamondsResp(arrayList);
        }

        @Override
        public final Object[] newArray(int size) {
            return new ExchangeDiamondsResp[size];
        }
    }

    public ExchangeDiamondsResp(List<ExchangeDiamondsModel> list) {
        this.list = list;
    }

    /**
     * Leaves the list null, which hashCode maps to 0.
     */
    public ExchangeDiamondsResp() {
        this(null);
    }

    public final List<ExchangeDiamondsModel> getList() {
        return this.list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        List<ExchangeDiamondsModel> list = this.list;
        if (list == null) {
            parcel.writeInt(0);
        } else {
            // Whatever this call writes must match what the creator reads back: a non-zero marker,
            // then the element count.
            Iterator iterator = ParcelListWriter.writeListStart(parcel, 1, list);
            while (iterator.hasNext()) {
                ((ExchangeDiamondsModel) iterator.next()).writeToParcel(parcel, flags);
            }
        }
    }

    @Override
    public int hashCode() {
        List<ExchangeDiamondsModel> list = this.list;
        return list == null ? 0 : list.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExchangeDiamondsResp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.list, ((ExchangeDiamondsResp) o).list)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "ExchangeDiamondsResp(list=" + this.list + ')';
    }
}
