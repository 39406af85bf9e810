/*
 * Wraps the item_list array of reply entries from a JSON response and moves it through a Parcel.
 * The layout is a 0 marker for a null list, or else 1, the element count and each
 * HelloReplyModel's own fields. createFromParcel reads that same layout back, so null and empty
 * lists survive the round trip as different values. The no-arg constructor starts with a null
 * list.
 */
package cn.jalvatra.android.features.setting.msgass;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HelloReplyMessageResp implements Parcelable {

    public static final Parcelable.Creator<HelloReplyMessageResp> CREATOR = new Creator();

    @SerializedName("item_list")
    private final List<HelloReplyModel> items;

    public static final class Creator implements Parcelable.Creator<HelloReplyMessageResp> {
        @Override
        public final HelloReplyMessageResp createFromParcel(Parcel parcel) {
            ArrayList<HelloReplyModel> list;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // 0 stands for a null list; for three replies the stream holds 1, 3, then three
            // HelloReplyModel records.
            if (parcel.readInt() == 0) {
                list = null;
            } else {
                int size = parcel.readInt();
                // The ArrayList constructor rejects a negative size, so a corrupt count throws
                // before any element is read.
                list = new ArrayList<>(size);
                int index = 0;
                while (index != size) {
                    // Delegates to HelloReplyModel.CREATOR, which reads the nine values that
                    // HelloReplyModel.writeToParcel wrote for this element.
                    list.add(HelloReplyModel.CREATOR.createFromParcel(parcel));
                    index++;
                }
            }
            return new HelloReplyMessageResp(list);
        }

        @Override
        public final HelloReplyMessageResp[] newArray(int size) {
            return new HelloReplyMessageResp[size];
        }
    }

    public HelloReplyMessageResp(List<HelloReplyModel> items) {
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
        if (!(other instanceof HelloReplyMessageResp)) {
            return false;
        }
        // null-safe comparison: two null lists are equal, and otherwise List.equals compares the
        // elements pairwise.
        return Intrinsics.areEqual(this.items, ((HelloReplyMessageResp) other).items);
    }

    public final List<HelloReplyModel> getItems() {
        return this.items;
    }

    @Override
    public final int hashCode() {
        List<HelloReplyModel> list = this.items;
        // A null list hashes to 0, matching equals, which treats two null lists as equal.
        if (list == null) {
            return 0;
        }
        return list.hashCode();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        List<HelloReplyModel> list = this.items;
        if (list == null) {
            out.writeInt(0);
            return;
        }
        // non-null marker, then the size, then the elements
        out.writeInt(1);
        out.writeInt(list.size());
        Iterator<HelloReplyModel> iterator = list.iterator();
        while (iterator.hasNext()) {
            iterator.next().writeToParcel(out, flags);
        }
    }

    @Override
    public final String toString() {
        return "HelloReplyMessageResp(list=" + this.items + ')';
    }

    /**
     * With this constructor getItems returns null until deserialization fills the field, so
     * callers must handle null.
     */
    public HelloReplyMessageResp() {
        this(null);
    }
}
