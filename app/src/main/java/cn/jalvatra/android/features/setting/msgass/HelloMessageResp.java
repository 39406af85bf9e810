/*
 * Wraps the item_list array of greeting messages from a JSON response and carries it through a
 * Parcel. A null list and an empty list stay distinct. writeToParcel emits 0 for null, or else 1,
 * the size and each element's own parcel data. The Creator reads that same layout back. The no-arg
 * constructor leaves the list null.
 */
package cn.jalvatra.android.features.setting.msgass;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HelloMessageResp implements Parcelable {

    public static final Parcelable.Creator<HelloMessageResp> CREATOR = new Creator();

    @SerializedName("item_list")
    private final List<HelloMessageModel> items;

    public static final class Creator implements Parcelable.Creator<HelloMessageResp> {
        @Override
        public final HelloMessageResp createFromParcel(Parcel parcel) {
            ArrayList<HelloMessageModel> list;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // A 0 marker means the list was null; any other value means a size and that many
            // HelloMessageModel records follow. For two items the stream is 1, 2, then the two
            // records.
            if (parcel.readInt() == 0) {
                list = null;
            } else {
                int size = parcel.readInt();
                // A negative size makes the ArrayList constructor throw before the loop runs.
                list = new ArrayList<>(size);
                int index = 0;
                while (index != size) {
                    // Each element is read by the model's own CREATOR, which consumes exactly the
                    // values its writeToParcel wrote.
                    list.add(HelloMessageModel.CREATOR.createFromParcel(parcel));
                    index++;
                }
            }
            return new HelloMessageResp(list);
        }

        @Override
        public final HelloMessageResp[] newArray(int size) {
            return new HelloMessageResp[size];
        }
    }

    public HelloMessageResp(List<HelloMessageModel> items) {
        this.items = items;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HelloMessageResp)) {
            return false;
        }
        // Delegates to List.equals through the null-safe areEqual, so two instances that both hold
        // null lists are equal.
        return Intrinsics.areEqual(this.items, ((HelloMessageResp) other).items);
    }

    public final List<HelloMessageModel> getItems() {
        return this.items;
    }

    @Override
    public final int hashCode() {
        List<HelloMessageModel> list = this.items;
        if (list == null) {
            return 0;
        }
        return list.hashCode();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        List<HelloMessageModel> list = this.items;
        if (list == null) {
            out.writeInt(0);
            return;
        }
        // non-null marker, then the size, then the elements
        out.writeInt(1);
        out.writeInt(list.size());
        Iterator<HelloMessageModel> iterator = list.iterator();
        while (iterator.hasNext()) {
            iterator.next().writeToParcel(out, flags);
        }
    }

    @Override
    public final String toString() {
        return "HelloMessageResp(list=" + this.items + ')';
    }

    /**
     * Gson uses a no-args constructor when one exists, so a response without item_list keeps items
     * null and callers of getItems must handle null.
     */
    public HelloMessageResp() {
        this(null);
    }
}
