/*
 * Pairs a coin package with its payment configuration to form a payment option that can travel
 * through a Parcel. The channel code handed to the payment layer is the coin spec's name, copied
 * once in the constructor. writeToParcel writes the coin spec first and the payment info second.
 * The Creator reads them back in that order and rebuilds the object through the constructor, so
 * coinName is recomputed rather than stored.
 */
package cn.jalvatra.android.pay;

import android.os.Parcel;
import android.os.Parcelable;

import cn.jalvatra.android.config.CoinSpec;
import cn.jalvatra.android.config.PaymentInfo;

import kotlin.jvm.internal.Intrinsics;

import app.payment.PaymentOption;

public final class ChargeCoinsResult implements Parcelable, PaymentOption {
    public static final Parcelable.Creator<ChargeCoinsResult> CREATOR = new Creator();
    public final CoinSpec coinSpec;
    /**
     * Taken from coinSpec.getName() at construction. It is left out of equals, hashCode, toString
     * and the parcel, because it always follows from coinSpec.
     */
    public final String coinName;
    public final PaymentInfo paymentInfo;

    public ChargeCoinsResult(CoinSpec coinSpec, PaymentInfo paymentInfo) {
        Intrinsics.checkNotNullParameter(coinSpec, "coinSpec");
        Intrinsics.checkNotNullParameter(paymentInfo, "paymentInfo");
        this.coinSpec = coinSpec;
        this.paymentInfo = paymentInfo;
        this.coinName = coinSpec.getName();
    }

    @Override
    public final PaymentInfo getPaymentInfo() {
        return this.paymentInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChargeCoinsResult)) {
            return false;
        }
        ChargeCoinsResult chargeCoinsResult = (ChargeCoinsResult) obj;
        return Intrinsics.areEqual(this.coinSpec, chargeCoinsResult.coinSpec) && Intrinsics.areEqual(this.paymentInfo, chargeCoinsResult.paymentInfo);
    }

    @Override
    public final int hashCode() {
        return (this.coinSpec.hashCode() * 31) + this.paymentInfo.hashCode();
    }

    @Override
    public final String toString() {
        return "ChargeCoinsResult(coinSpec=" + this.coinSpec + ", paymentInfo=" + this.paymentInfo + ')';
    }

    @Override
    public final String getChannelCode() {
        return this.coinName;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The write order must match the read order in createFromParcel, because Parcel fields are
        // read back by position.
        this.coinSpec.writeToParcel(out, i);
        this.paymentInfo.writeToParcel(out, i);
    }

    public static final class Creator implements Parcelable.Creator<ChargeCoinsResult> {
        @Override
        public final ChargeCoinsResult createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new ChargeCoinsResult(CoinSpec.CREATOR.createFromParcel(parcel), PaymentInfo.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final ChargeCoinsResult[] newArray(int i) {
            return new ChargeCoinsResult[i];
        }
    }
}
