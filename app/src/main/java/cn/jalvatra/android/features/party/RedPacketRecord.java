/*
 * Pairs a user with an integer amount from a red-packet log entry, filled from "user_info" and
 * "amount". It is parceled as the user's own parcel form followed by the amount, and
 * RedPacketDetailResp parcels its log list through these methods.
 */
package cn.jalvatra.android.features.party;

import android.os.Parcel;
import android.os.Parcelable;

import cn.jalvatra.android.api.user.UserInfo;

import com.google.gson.annotations.SerializedName;

import font.compat.StringBuilderAppender;

import kotlin.jvm.internal.Intrinsics;

public final class RedPacketRecord implements Parcelable {
    public static final Parcelable.Creator<RedPacketRecord> CREATOR = new ParcelCreator();
    @SerializedName("amount")
    private final int amount;
    @SerializedName("user_info")
    private final UserInfo userInfo;

    public static final class ParcelCreator implements Parcelable.Creator<RedPacketRecord> {
        @Override
        public final RedPacketRecord createFromParcel(Parcel parcel) {
            // The user is read first because writeToParcel writes it before the amount, so the
            // amount is read only after UserInfo.CREATOR has consumed the user's part.
            UserInfo userInfo = UserInfo.CREATOR.createFromParcel(parcel);
            int amount = parcel.readInt();
            return new RedPacketRecord(amount, userInfo);
        }

        @Override
        public final RedPacketRecord[] newArray(int i) {
            return new RedPacketRecord[i];
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RedPacketRecord)) {
            return false;
        }
        RedPacketRecord redPacketRecord = (RedPacketRecord) obj;
        return Intrinsics.areEqual(this.userInfo, redPacketRecord.userInfo) && this.amount == redPacketRecord.amount;
    }

    public final int getAmount() {
        return this.amount;
    }

    public final UserInfo getUserInfo() {
        return this.userInfo;
    }

    @Override
    public final int hashCode() {
        // Adds the amount to 31 times the user's hash.
        return Integer.hashCode(this.amount) + (this.userInfo.hashCode() * 31);
    }

    public RedPacketRecord(int amount, UserInfo userInfo) {
        this.userInfo = userInfo;
        this.amount = amount;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RedPacketRecord(userInfo=");
        sb.append(this.userInfo);
        sb.append(", amount=");
        return StringBuilderAppender.appendField(sb, this.amount, ')');
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The user is written inline with no null marker, so the reader always expects a user at
        // this point.
        this.userInfo.writeToParcel(parcel, i);
        parcel.writeInt(this.amount);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
