/*
 * One entry of a match history: the other user, two int values named addTime and callTimeLength,
 * and a display string for the duration. It is parcelled as nested data, with the user's own
 * fields written first and read back through UserInfo.CREATOR. Both sides must therefore keep the
 * order user, addTime, callTimeLength, time string.
 */
package cn.jalvatra.android.features.match;

import android.os.Parcel;
import android.os.Parcelable;

import app.account.HashUtils;

import com.google.gson.annotations.SerializedName;

import cn.jalvatra.android.api.user.UserInfo;

import font.compat.StringBuilderAppender;

import kotlin.jvm.internal.Intrinsics;

public final class MatchRecord implements Parcelable {
    public static final Parcelable.Creator<MatchRecord> CREATOR = new Creator();
    @SerializedName("add_time")
    private final int addTime;
    @SerializedName("call_time_length")
    private final int callTimeLength;
    @SerializedName("time_desc")
    private final String timeDesc;
    @SerializedName("user_info")
    private final UserInfo userInfo;

    /**
     * The user and the duration string must be non-null, or the Intrinsics checks throw; the
     * parameter named durationDesc fills timeDesc. The int values are not checked, so zero or
     * negative values pass through.
     */
    public MatchRecord(UserInfo userInfo, int addTime, int callTimeLength, String durationDesc) {
        Intrinsics.checkNotNullParameter(userInfo, "userInfo");
        Intrinsics.checkNotNullParameter(durationDesc, "durationDesc");
        this.userInfo = userInfo;
        this.addTime = addTime;
        this.callTimeLength = callTimeLength;
        this.timeDesc = durationDesc;
    }

    public final int getAddTime() {
        return this.addTime;
    }

    public final int getCallTimeLength() {
        return this.callTimeLength;
    }

    public final String getTimeDesc() {
        return this.timeDesc;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public final UserInfo getUserInfo() {
        return this.userInfo;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on userInfo and timeDesc directly, which relies on the constructor having
        // rejected nulls.
        return this.timeDesc.hashCode() + HashUtils.combineIntHash(this.callTimeLength, HashUtils.combineIntHash(this.addTime, this.userInfo.hashCode() * 31, 31), 31);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MatchRecord)) {
            return false;
        }
        MatchRecord matchRecord = (MatchRecord) other;
        if (!Intrinsics.areEqual(this.userInfo, matchRecord.userInfo) || this.addTime != matchRecord.addTime || this.callTimeLength != matchRecord.callTimeLength || !Intrinsics.areEqual(this.timeDesc, matchRecord.timeDesc)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MatchRecord(userInfo=");
        sb.append(this.userInfo);
        sb.append(", addTime=");
        sb.append(this.addTime);
        sb.append(", callTimeLength=");
        sb.append(this.callTimeLength);
        sb.append(", durationDesc=");
        // The time string prints under the label durationDesc.
        return StringBuilderAppender.appendStringAndClose(sb, this.timeDesc, ')');
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // No presence flag is written because the constructor rejects a null userInfo, and the
        // reader calls UserInfo.CREATOR unconditionally to match.
        this.userInfo.writeToParcel(parcel, flags);
        parcel.writeInt(this.addTime);
        parcel.writeInt(this.callTimeLength);
        parcel.writeString(this.timeDesc);
    }

    public static final class Creator implements Parcelable.Creator<MatchRecord> {
        @Override // android.os.Parcelable.Creator
        public final MatchRecord createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // UserInfo.CREATOR must consume exactly what UserInfo wrote, or the ints and string
            // that follow are read from the wrong position. A null string read last makes the
            // constructor throw.
            return new MatchRecord(UserInfo.CREATOR.createFromParcel(parcel), parcel.readInt(), parcel.readInt(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final MatchRecord[] newArray(int size) {
            return new MatchRecord[size];
        }
    }
}
