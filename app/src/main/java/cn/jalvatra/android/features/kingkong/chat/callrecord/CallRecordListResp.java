/*
 * Holds one page of call records from a JSON response, which Gson fills through the serialized
 * names list, page and limit, and carries that page between Android components as a Parcelable.
 * writeToParcel flattens the optional list and then the two ints in a fixed order. The nested
 * creator reads them back in that same order and hands each element to CallRecord's own parcel
 * code. equals, hashCode and toString cover all three fields, so two pages with equal lists and
 * equal paging values count as equal.
 */
package cn.jalvatra.android.features.kingkong.chat.callrecord;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * @ClassName: CallRecordListResp
 * @Description: 列表数据
 */
public final class CallRecordListResp implements Parcelable {
    /**
     * Android looks up this creator through the static CREATOR field when unparcelling, so
     * renaming or removing the field stops the object from being read back out of a Parcel or
     * Bundle.
     */
    public static final android.os.Parcelable.Creator<CallRecordListResp> CREATOR = new CallRecordListRespCreator();
    @SerializedName("list")
    private final List<CallRecord> recordList;
    @SerializedName("page")
    private final int page;
    @SerializedName("limit")
    private final int limit;

    /**
     * The list reference is stored as given, so later changes to the caller's ArrayList show
     * through getRecordList, equals and hashCode.
     */
    public CallRecordListResp(ArrayList<CallRecord> recordList, int page, int limit) {
        super();
        this.recordList = recordList;
        this.page = page;
        this.limit = limit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Kotlin runtime check: a null Parcel fails here before anything is written.
        Intrinsics.checkNotNullParameter(out, "out");
        List<CallRecord> list = this.recordList;
        if (list == null) {
            // A lone 0 marks a null list, so the reader knows that no count or elements follow; an
            // empty list writes 1 and then a count of 0 instead.
            out.writeInt(0);
        } else {
            // presence flag, then the element count
            out.writeInt(1);
            out.writeInt(list.size());
            Iterator<CallRecord> iterator = list.iterator();

            while (iterator.hasNext()) {
                CallRecord record = iterator.next();
                // Each record writes its fields inline, so the reader must consume exactly that
                // many bytes per element, or page and limit are read from the wrong position.
                record.writeToParcel(out, flags);
            }
        }

        // page and limit always come after the list section and match the two trailing readInt
        // calls in createFromParcel.
        out.writeInt(this.page);
        out.writeInt(this.limit);
    }

    public final boolean hasMore() {
        List<CallRecord> list = this.recordList;
        int size = list != null ? list.size() : 0;
        return size != this.limit;
    }

    public final List<CallRecord> getRecordList() {
        return this.recordList;
    }

    public final int getPage() {
        return this.page;
    }

    /**
     * Combines the list hash (0 when the list is null) with page and limit using the 31
     * multiplier, matching the fields that equals compares. Example: a null list, page 2 and limit
     * 20 give (0*31+2)*31+20 = 82.
     */
    public int hashCode() {
        List<CallRecord> list = this.recordList;
        int result = list != null ? list.hashCode() : 0;
        result = result * 31 + Integer.hashCode(this.page);
        result = result * 31 + Integer.hashCode(this.limit);
        return result;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CallRecordListResp)) {
            return false;
        } else {
            CallRecordListResp record = (CallRecordListResp) other;
            // Intrinsics.areEqual treats two null lists as equal and otherwise uses List.equals,
            // which compares the elements in order.
            if (!Intrinsics.areEqual(this.recordList, record.recordList)) {
                return false;
            } else if (this.page != record.page) {
                return false;
            } else {
                return this.limit == record.limit;
            }
        }
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("CallRecordListResp(recordList=").append(this.recordList).append(", page=").append(this.page).append(", limit=").append(this.limit).append(')');
        return builder.toString();
    }

    /**
     * @ClassName: CallRecordListRespCreator
     */
    public static final class CallRecordListRespCreator implements Creator<CallRecordListResp> {
        public CallRecordListResp createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            ArrayList<CallRecord> recordList;
            // Reads the presence flag first: 0 gives a null list, as writeToParcel wrote it, and
            // any other value means a count follows.
            if (parcel.readInt() == 0) {
                recordList = null;
            } else {
                int size = parcel.readInt();
                // The list is pre-sized to the count. The loop stops on != size, so a count of 0
                // yields an empty but non-null list.
                recordList = new ArrayList<>(size);
                for (int i = 0; i != size; ++i) {
                    recordList.add(CallRecord.CREATOR.createFromParcel(parcel));
                }
            }

            // Java evaluates arguments left to right, so the first readInt is page and the second
            // is limit, in the order they were written.
            return new CallRecordListResp(recordList, parcel.readInt(), parcel.readInt());
        }

        public CallRecordListResp[] newArray(int size) {
            return new CallRecordListResp[size];
        }
    }
}
