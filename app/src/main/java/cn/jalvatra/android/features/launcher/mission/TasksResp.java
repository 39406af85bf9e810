/*
 * Wraps the mission list from a tasks response so that it can be parcelled. The list may be null,
 * and every method keeps null apart from an empty list: hashing gives 0, equality uses a
 * null-aware check, and the parcel carries a zero marker that the Creator turns back into null.
 */
package cn.jalvatra.android.features.launcher.mission;

import android.os.Parcel;
import android.os.Parcelable;

import app.account.ParcelListWriter;

import app.solver.UrlSchemes;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.raltetor.ViewModelFactoryKt;

public final class TasksResp implements Parcelable {
    public static final Parcelable.Creator<TasksResp> CREATOR = new Creator();
    @SerializedName("list")
    private final List<MissionInfo> list;

    public TasksResp(List<MissionInfo> list) {
        this.list = list;
    }

    public final List<MissionInfo> getList() {
        return this.list;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final int hashCode() {
        List<MissionInfo> list = this.list;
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
        return (other instanceof TasksResp) && Intrinsics.areEqual(this.list, ((TasksResp) other).list);
    }

    @Override
    public final String toString() {
        return ViewModelFactoryKt.appendValueAndClose(new StringBuilder("TasksResp(list="), this.list, ')');
    }

    public TasksResp() {
        this(null);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        List<MissionInfo> list = this.list;
        // A single 0 stands for a null list, and the method returns at once because no other field
        // follows in this parcel.
        if (list == null) {
            parcel.writeInt(0);
            return;
        }
        // This header must match what createFromParcel reads back, which is a non-zero marker and
        // then the item count. After it, each mission writes its own fields inline with no type
        // tag.
        Iterator iterator = ParcelListWriter.writeListHeader(parcel, 1, list);
        while (iterator.hasNext()) {
            ((MissionInfo) iterator.next()).writeToParcel(parcel, flags);
        }
    }

    public static final class Creator implements Parcelable.Creator<TasksResp> {
        @Override // android.os.Parcelable.Creator
        public final TasksResp createFromParcel(Parcel parcel) {
            ArrayList<MissionInfo> list;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // A marker of 0 gives null, while a non-zero marker with a count of 0 gives an empty
            // list, so both states survive a round trip.
            if (parcel.readInt() == 0) {
                list = null;
            } else {
                int readInt = parcel.readInt();
                ArrayList<MissionInfo> items = new ArrayList<>(readInt);
                int i = 0;
                // The loop ends only when the index returned by the helper equals the count read
                // from the parcel. A negative count has already made the ArrayList constructor
                // throw on the line above.
                while (i != readInt) {
                    i = UrlSchemes.addFromParcel(MissionInfo.CREATOR, parcel, items, i, 1);
                }
                list = items;
            }
            return new TasksResp(list);
        }

        @Override // android.os.Parcelable.Creator
        public final TasksResp[] newArray(int size) {
            return new TasksResp[size];
        }
    }
}
