/*
 * Carries a points score as an int and a money amount as a string, which Gson reads from "score"
 * and "money". The pair travels through a Parcel as an int followed by a string, and equality and
 * hashing use both fields.
 */
package cn.jalvatra.android.features.profit;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ProfitInfo implements Parcelable {

    @SerializedName("money")
    private final String money;

    @SerializedName("score")
    private final int score;

    /**
     * The no-arg form sets score to 0 and money to an empty string.
     */
    public ProfitInfo() {
        this(0,"");
    }

    public ProfitInfo(int integral, String money) {
        // money must not be null. This also applies when Creator rebuilds an object from a parcel
        // whose string reads back as null.
        Intrinsics.checkNotNullParameter(money, "money");
        this.score = integral;
        this.money = money;
    }

    @Override
    public String toString() {
        // The text labels the score field as integral, which is the constructor parameter's name.
        StringBuilder sb = new StringBuilder("ProfitInfo(integral=");
        sb.append(this.score);
        sb.append(", money=");
        sb.append(this.money);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfitInfo)) {
            return false;
        }
        ProfitInfo profitInfo = (ProfitInfo) obj;
        if (this.score != profitInfo.score) {
            return false;
        }
        return Intrinsics.areEqual(this.money, profitInfo.money);
    }

    public final int getScore() {
        return this.score;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getMoney() {
        return this.money;
    }

    @Override
    public int hashCode() {
        // For score 2 and money "1", the hash is 49 + 2 * 31 = 111.
        return this.money.hashCode() + (Integer.hashCode(this.score) * 31);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.score);
        parcel.writeString(this.money);
    }

    public static final Parcelable.Creator<ProfitInfo> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<ProfitInfo> {
        @Override
        public ProfitInfo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The int is read before the string to match writeToParcel.
            return new ProfitInfo(parcel.readInt(), parcel.readString());
        }

        @Override
        public ProfitInfo[] newArray(int size) {
            return new ProfitInfo[size];
        }
    }
}
