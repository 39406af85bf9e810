/*
 * Holds one exchange entry: a required sn, an optional title and icon URL, a coin amount and the
 * score it needs. Gson fills it from the JSON keys named in the annotations, and it is passed
 * around as a Parcelable. equals, hashCode and the parcel format cover the same five fields. The
 * parcel order (sn, title, coin, needScore, iconUrl) differs from the constructor's parameter
 * order, so the creator reads into locals first and then reorders them.
 */
package cn.jalvatra.android.features.profit;

import android.os.Parcel;
import android.os.Parcelable;

import app.account.HashUtils;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ExchangeDiamondsModel implements Parcelable {
    @SerializedName("title")
    private final String title;

    @SerializedName("sn")
    private final String sn;

    @SerializedName("coin")
    private final int coin;

    @SerializedName("need_score")
    private final int needScore;

    @SerializedName("icon_url")
    private final String iconUrl;

    public static final Parcelable.Creator<ExchangeDiamondsModel> CREATOR = new ExchangeDiamondsModelCreator();

    /**
     * Only sn is checked for null. title and iconUrl may be null, and equals, hashCode and
     * toString handle that.
     */
    public ExchangeDiamondsModel(int coin, int needScore, String sn, String title, String iconUrl) {
        Intrinsics.checkNotNullParameter(sn, "sn");
        this.sn = sn;
        this.title = title;
        this.coin = coin;
        this.needScore = needScore;
        this.iconUrl = iconUrl;
    }

    public final int getCoin() {
        return this.coin;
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
        // The order of these writes must match the reads in
        // ExchangeDiamondsModelCreator.createFromParcel.
        parcel.writeString(this.sn);
        parcel.writeString(this.title);
        parcel.writeInt(this.coin);
        parcel.writeInt(this.needScore);
        parcel.writeString(this.iconUrl);
    }

    @Override
    public int hashCode() {
        // Starts from sn and adds title (0 when null). The running value then goes through
        // HashUtils.hashCombine with coin and then with needScore, and the iconUrl hash (0 when
        // null) is added last.
        int hashCode = this.sn.hashCode() * 31;
        String title = this.title;
        int combined = HashUtils.hashCombine(this.needScore, HashUtils.hashCombine(this.coin, (hashCode + (title == null ? 0 : title.hashCode())) * 31, 31), 31);
        String iconUrl = this.iconUrl;
        return combined + (iconUrl != null ? iconUrl.hashCode() : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExchangeDiamondsModel)) {
            return false;
        }
        ExchangeDiamondsModel exchangeDiamondsModel = (ExchangeDiamondsModel) o;
        if (!Intrinsics.areEqual(this.sn, exchangeDiamondsModel.sn) || !Intrinsics.areEqual(this.title, exchangeDiamondsModel.title) || this.coin != exchangeDiamondsModel.coin || this.needScore != exchangeDiamondsModel.needScore || !Intrinsics.areEqual(this.iconUrl, exchangeDiamondsModel.iconUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // The labels needsIntegral and topImageUrl print needScore and iconUrl, so the text does
        // not match the field names.
        return "ExchangeDiamondsModel(sn=" + this.sn + ", title=" + this.title + ", coin=" + this.coin + ", needsIntegral=" + this.needScore + ", topImageUrl=" + this.iconUrl + ')';
    }

    public static final class ExchangeDiamondsModelCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The reads follow the write order. The locals are then passed in the constructor's
            // different order, with coin and needScore first.
            String sn = parcel.readString();
            String title = parcel.readString();
            int coin = parcel.readInt();
            int needScore = parcel.readInt();
            String iconUrl = parcel.readString();
            return new ExchangeDiamondsModel(coin, needScore, sn, title, iconUrl);
        }

        @Override
        public final Object[] newArray(int size) {
            return new ExchangeDiamondsModel[size];
        }
    }
}
