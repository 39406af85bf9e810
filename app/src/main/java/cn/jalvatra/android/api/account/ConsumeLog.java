/*
 * Value record for one consume log entry with id, content, coin, type and time. Gson fills it from
 * the keys named in SerializedName, and it travels between Android components as a Parcelable.
 * writeToParcel and Creator.createFromParcel must keep the same field order: id, content, coin,
 * type, time. Equality and hashing cover all five fields, and any of the four strings may be null.
 */
package cn.jalvatra.android.api.account;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import font.compat.StringBuilderAppender;

import com.google.gson.annotations.SerializedName;

public final class ConsumeLog implements Parcelable {
    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ConsumeLog> CREATOR = new Creator();
    @SerializedName("coin")
    private final String coin;
    @SerializedName("content")
    private final String content;
    @SerializedName("id")
    private final long id;
    @SerializedName("time")
    private final String time;
    @SerializedName("type")
    private final String type;

    /**
     * Argument order (content, coin, type, time, id) differs from the parcel order, so callers
     * must not pass values positionally in field order.
     */
    public ConsumeLog(String str, String coin2, String type2, String time2, long id2) {
        this.id = id2;
        this.content = str;
        this.coin = coin2;
        this.type = type2;
        this.time = time2;
    }

    /**
     * Gson uses a no-argument constructor when one exists, then writes the final fields by
     * reflection, so these defaults hold only for keys missing from the JSON.
     */
    public ConsumeLog() {
        this((String) null, (String) null, (String) null, (String) null, 0);
    }

    public final String getCoin() {
        return this.coin;
    }

    public final String getContent() {
        return this.content;
    }

    public final long getId() {
        return this.id;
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
        if (!(other instanceof ConsumeLog)) {
            return false;
        }
        ConsumeLog consumeLog = (ConsumeLog) other;
        if (this.id != consumeLog.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, consumeLog.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.coin, consumeLog.coin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, consumeLog.type)) {
            return false;
        }
        if (Intrinsics.areEqual(this.time, consumeLog.time)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Result is (((id*31 + content)*31 + coin)*31 + type)*31 + time, with each null string
        // counting as 0. For example, id 1 with all strings null gives 1*31^4 = 923521.
        int hashCode = ((Long.hashCode(this.id) * 31) + (this.content == null ? 0 : this.content.hashCode())) * 31;
        int hashCode2 = (hashCode + (this.coin == null ? 0 : this.coin.hashCode())) * 31;
        String str = this.type;
        int hashCode3 = (hashCode2 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.time;
        return hashCode3 + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ConsumeLog(id=").append(this.id).append(", content=").append(this.content).append(", coin=").append(this.coin).append(", type=").append(this.type).append(", time=");
        return StringBuilderAppender.append(sb, this.time, ')');
    }

    public final String getTime() {
        return this.time;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Order here is the parcel layout, and Creator reads the fields back in exactly this
        // sequence.
        out.writeLong(this.id);
        out.writeString(this.content);
        out.writeString(this.coin);
        out.writeString(this.type);
        out.writeString(this.time);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel inParcel) {
            Intrinsics.checkNotNullParameter(inParcel, "parcel");
            // Reads must mirror writeToParcel: one long, then four strings in the same order.
            long id = inParcel.readLong();
            String content = inParcel.readString();
            String coin = inParcel.readString();
            String type = inParcel.readString();
            String time = inParcel.readString();
            // Values are reordered here to fit the constructor's argument order.
            return new ConsumeLog(content, coin, type, time, id);
        }

        @Override
        public final Object[] newArray(int size) {
            return new ConsumeLog[size];
        }
    }
}
