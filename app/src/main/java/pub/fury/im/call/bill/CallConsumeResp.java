/*
 * Immutable response holding five integers about a call's charge: call id, coin, coin amount and
 * two call-duration values. It is filled from JSON through the SerializedName keys or rebuilt from
 * a Parcel. writeToParcel and the Creator must agree on one order: coin, coinAmount, callId,
 * freeCallMinutesLeft, freeCallMinutesCost. This is also the constructor's parameter order. equals
 * and hashCode both use all five fields, so equal objects hash alike.
 */
package pub.fury.im.call.bill;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class CallConsumeResp implements Parcelable {
    public static final Parcelable.Creator<CallConsumeResp> CREATOR = new Creator();
    @SerializedName("call_id")
    private final int callId;
    @SerializedName("coin")
    private final int coin;
    @SerializedName("coin_amount")
    private final int coinAmount;
    /**
     * The JSON keys differ from the field names: call_duration_cost fills freeCallMinutesCost and
     * call_duration fills freeCallMinutesLeft.
     */
    @SerializedName("call_duration_cost")
    private final int freeCallMinutesCost;
    @SerializedName("call_duration")
    private final int freeCallMinutesLeft;

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            // Java evaluates the five readInt calls left to right, in the same order writeToParcel
            // writes them, so each value reaches the constructor parameter in the same position.
            return new CallConsumeResp(in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt());
        }

        @Override
        public final Object[] newArray(int size) {
            return new CallConsumeResp[size];
        }
    }

    /**
     * Parameter order is not the field declaration order; callId comes third here, so swapping
     * arguments silently mixes up values of the same int type.
     */
    public CallConsumeResp(int coin, int coinAmount, int callId, int freeCallMinutesLeft, int freeCallMinutesCost) {
        this.coin = coin;
        this.coinAmount = coinAmount;
        this.callId = callId;
        this.freeCallMinutesLeft = freeCallMinutesLeft;
        this.freeCallMinutesCost = freeCallMinutesCost;
    }

    public final int getCoin() {
        return this.coin;
    }

    public final int getCoinAmount() {
        return this.coinAmount;
    }

    public final int getCallId() {
        return this.callId;
    }

    public final int getFreeCallMinutesLeft() {
        return this.freeCallMinutesLeft;
    }

    public final int getFreeCallMinutesCost() {
        return this.freeCallMinutesCost;
    }

    @Override
    public final int hashCode() {
        int coinHash = Integer.hashCode(this.coin);
        // Uses the usual multiply-by-31 combination, and overflow wraps silently. With every field
        // 1, the steps give 32, then 993, then 30784, and finally 954305.
        int partialHash = (((coinHash * 31) + Integer.hashCode(this.coinAmount)) * 31) + Integer.hashCode(this.callId);
        return ((((partialHash * 31) + Integer.hashCode(this.freeCallMinutesLeft)) * 31) + Integer.hashCode(this.freeCallMinutesCost));
    }

    @Override
    public final String toString() {
        return "CallConsumeResp(coin=" + this.coin + ", coinAmount=" + this.coinAmount + ", callId=" + this.callId + ", freeCallMinutesLeft=" + this.freeCallMinutesLeft + ", freeCallMinutesCost=" + this.freeCallMinutesCost + ')';
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CallConsumeResp)) {
            return false;
        }
        CallConsumeResp resp = (CallConsumeResp) other;
        if (this.coin != resp.coin) {
            return false;
        }
        if (this.coinAmount != resp.coinAmount) {
            return false;
        }
        if (this.callId != resp.callId) {
            return false;
        }
        if (this.freeCallMinutesLeft != resp.freeCallMinutesLeft) {
            return false;
        }
        return this.freeCallMinutesCost == resp.freeCallMinutesCost;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.coin);
        out.writeInt(this.coinAmount);
        out.writeInt(this.callId);
        out.writeInt(this.freeCallMinutesLeft);
        out.writeInt(this.freeCallMinutesCost);
    }

    @Override
    public final int describeContents() {
        // Only ints are written and no file descriptors, so the content flags are 0.
        return 0;
    }
}
