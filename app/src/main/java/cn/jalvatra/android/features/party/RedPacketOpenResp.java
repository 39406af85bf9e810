/*
 * Carries the single integer amount read from the "amount" key of a red-packet open response, and
 * parcels it as one int. Equality, hash and text form all depend on that amount alone.
 */
package cn.jalvatra.android.features.party;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import font.compat.StringBuilderAppender;

public final class RedPacketOpenResp implements Parcelable {
    public static final Parcelable.Creator<RedPacketOpenResp> CREATOR = new ParcelCreator();
    @SerializedName("amount")
    private final int amount;

    public static final class ParcelCreator implements Parcelable.Creator<RedPacketOpenResp> {
        @Override
        public final RedPacketOpenResp createFromParcel(Parcel parcel) {
            return new RedPacketOpenResp(parcel.readInt());
        }

        @Override
        public final RedPacketOpenResp[] newArray(int i) {
            return new RedPacketOpenResp[i];
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two instances are equal exactly when their amounts match, so 5 equals 5 but not 6.
        return (obj instanceof RedPacketOpenResp) && this.amount == ((RedPacketOpenResp) obj).amount;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.amount);
    }

    public RedPacketOpenResp(int amount) {
        this.amount = amount;
    }

    @Override
    public final String toString() {
        return StringBuilderAppender.appendField(new StringBuilder("RedPacketOpenResp(amount="), this.amount, ')');
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.amount);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
