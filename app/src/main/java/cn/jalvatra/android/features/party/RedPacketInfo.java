/*
 * A value type for a red packet, holding its text, amount, total count and id in public final
 * fields with no JSON field names, that can be parceled. The parcel order is content, amount,
 * totalNumber, redPacketId. This differs from the constructor's parameter order (amount,
 * redPacketId, totalNumber, content), so the reader reads into locals first and then reorders them
 * for the constructor.
 */
package cn.jalvatra.android.features.party;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import longutil.LongAppender;
import longutil.LongHasher;

import app.account.HashUtils;

public final class RedPacketInfo implements Parcelable {
    public static final Parcelable.Creator<RedPacketInfo> CREATOR = new ParcelCreator();
    public final long amount;
    public final String content;
    public final long redPacketId;
    public final int totalNumber;

    public static final class ParcelCreator implements Parcelable.Creator<RedPacketInfo> {
        @Override
        public final RedPacketInfo createFromParcel(Parcel parcel) {
            String content = parcel.readString();
            long amount = parcel.readLong();
            int totalNumber = parcel.readInt();
            long redPacketId = parcel.readLong();
            // Two longs sit side by side in these arguments, so swapping amount and redPacketId
            // would compile and corrupt both values.
            return new RedPacketInfo(amount, redPacketId, totalNumber, content);
        }

        @Override
        public final RedPacketInfo[] newArray(int i) {
            return new RedPacketInfo[i];
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RedPacketInfo)) {
            return false;
        }
        RedPacketInfo redPacketInfo = (RedPacketInfo) obj;
        return Intrinsics.areEqual(this.content, redPacketInfo.content) && this.amount == redPacketInfo.amount && this.totalNumber == redPacketInfo.totalNumber && this.redPacketId == redPacketInfo.redPacketId;
    }

    @Override
    public final int hashCode() {
        // Combines content, amount, totalNumber and redPacketId, the same four fields that equals
        // compares.
        return Long.hashCode(this.redPacketId) + HashUtils.hashCombine(this.totalNumber, LongHasher.combine(this.amount, this.content.hashCode() * 31, 31), 31);
    }

    public RedPacketInfo(long amount, long redPacketId, int totalNumber, String content) {
        this.content = content;
        this.amount = amount;
        this.totalNumber = totalNumber;
        this.redPacketId = redPacketId;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RedPacketInfo(content=");
        sb.append(this.content);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(", totalNumber=");
        sb.append(this.totalNumber);
        sb.append(", id=");
        // The id appears under the label "id" in the output.
        return LongAppender.appendLong(sb, this.redPacketId, ')');
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.content);
        parcel.writeLong(this.amount);
        parcel.writeInt(this.totalNumber);
        parcel.writeLong(this.redPacketId);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
