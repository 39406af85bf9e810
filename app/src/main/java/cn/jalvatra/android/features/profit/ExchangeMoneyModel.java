/*
 * Holds one exchange entry paid in money: a required sn, an optional title and icon URL, the score
 * it needs, an integer money amount and a mutable canExchange flag. Gson fills the annotated
 * fields from JSON. canExchange has no annotation; it is set through the constructor and can be
 * changed later. All six fields, including the flag, take part in equals, hashCode and the parcel
 * format, and the parcel order matches the constructor's parameters.
 */
package cn.jalvatra.android.features.profit;

import android.os.Parcel;
import android.os.Parcelable;

import app.account.HashUtils;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ExchangeMoneyModel implements Parcelable {
    public static final Parcelable.Creator<ExchangeMoneyModel> CREATOR = new ExchangeMoneyModelCreator();

    @SerializedName("icon_url")
    private final String iconUrl;

    @SerializedName("sn")
    private final String sn;

    @SerializedName("need_score")
    private final int needScore;

    @SerializedName("money")
    private final int money;

    @SerializedName("title")
    private final String title;
    /**
     * Mutable and part of equals and hashCode. Changing it on an object already stored in a
     * hash-based collection means the object can no longer be found under its new hash.
     */
    public boolean canExchange;

    public ExchangeMoneyModel(String sn, String title, int needScore, String iconUrl, int money, boolean canExchange) {
        Intrinsics.checkNotNullParameter(sn, "sn");
        this.sn = sn;
        this.title = title;
        this.needScore = needScore;
        this.iconUrl = iconUrl;
        this.money = money;
        this.canExchange = canExchange;
    }

    public final int getMoney() {
        return this.money;
    }

    public final int getNeedScore() {
        return this.needScore;
    }

    public final String getSn() {
        return this.sn;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.sn);
        parcel.writeString(this.title);
        parcel.writeInt(this.needScore);
        parcel.writeString(this.iconUrl);
        parcel.writeInt(this.money);
        // Stored as 1 or 0. The creator reads any non-zero int as true.
        parcel.writeInt(this.canExchange ? 1 : 0);
    }

    @Override
    public int hashCode() {
        int hashCode = this.sn.hashCode() * 31;
        String title = this.title;
        String iconUrl = this.iconUrl;
        // sn and title (0 when null) are combined with needScore through HashUtils.hashCombine,
        // and then the iconUrl hash (0 when null) is added.
        int hashCombine = HashUtils.hashCombine(this.needScore, (hashCode + (title == null ? 0 : title.hashCode())) * 31, 31) + (iconUrl == null ? 0 : iconUrl.hashCode());
        // That result is combined with money, and then 1 or 0 is added for canExchange.
        return HashUtils.hashCombine(this.money, hashCombine * 31, 31) + (this.canExchange ? 1 : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExchangeMoneyModel)) {
            return false;
        }
        ExchangeMoneyModel exchangeMoneyModel = (ExchangeMoneyModel) o;
        if (!Intrinsics.areEqual(this.sn, exchangeMoneyModel.sn) || !Intrinsics.areEqual(this.title, exchangeMoneyModel.title) || this.needScore != exchangeMoneyModel.needScore || !Intrinsics.areEqual(this.iconUrl, exchangeMoneyModel.iconUrl) || this.money != exchangeMoneyModel.money || this.canExchange != exchangeMoneyModel.canExchange) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // In the text, needsIntegral and topImageUrl stand for needScore and iconUrl.
        return "ExchangeMoneyModel(sn=" + this.sn + ", title=" + this.title + ", needsIntegral=" + this.needScore + ", topImageUrl=" + this.iconUrl + ", money=" + this.money + ", canExchange=" + this.canExchange + ')';
    }

    public static final class ExchangeMoneyModelCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, so the six reads happen in write order and
            // map straight onto the constructor parameters.
            return new ExchangeMoneyModel(parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readInt() != 0);
        }

        @Override
        public final Object[] newArray(int size) {
            return new ExchangeMoneyModel[size];
        }
    }
}
