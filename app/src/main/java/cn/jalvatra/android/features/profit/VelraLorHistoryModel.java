/*
 * Holds one history record, filled by Gson from the annotated JSON keys and passed around as a
 * Parcelable. The record has an id, an icon URL, a text, an int time, an amount, a balance and a
 * method code. getCostText turns the amount and the method code into a signed display string.
 * equals, hashCode, toString and the parcel format cover all seven fields in the same order.
 */
package cn.jalvatra.android.features.profit;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class VelraLorHistoryModel implements Parcelable {
    @SerializedName("id")
    private final long id;

    @SerializedName("time")
    private final int time;

    @SerializedName("icon_url")
    private final String iconUrl;

    @SerializedName("text")
    private final String text;

    @SerializedName("coin")
    private final int coin;

    @SerializedName("balance")
    private final int balance;

    @SerializedName("method")
    private final int method;

    public static final Parcelable.Creator<VelraLorHistoryModel> CREATOR = new VelraLorHistoryModelCreator();

    /**
     * The parameter names differ from the fields: description is stored as text, costStr as coin,
     * leftIntegral as balance and costOrIncome as method. iconUrl and description must be
     * non-null.
     */
    public VelraLorHistoryModel(long id, String iconUrl, String description, int time, int costStr, int leftIntegral, int costOrIncome) {
        Intrinsics.checkNotNullParameter(iconUrl, "iconUrl");
        Intrinsics.checkNotNullParameter(description, "description");
        this.id = id;
        this.iconUrl = iconUrl;
        this.text = description;
        this.time = time;
        this.coin = costStr;
        this.balance = leftIntegral;
        this.method = costOrIncome;
    }

    public final String getCostText() {
        int method = this.method;
        // Method 1 adds a plus prefix and method 2 a minus prefix; any other code shows the bare
        // number. With coin 30, method 1 gives +30, method 2 gives -30 and method 0 gives 30.
        if (method != 1) {
            return method != 2 ? String.valueOf(this.coin) : "-" + this.coin;
        }
        return "+" + this.coin;
    }

    public final String getText() {
        return this.text;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final int getBalance() {
        return this.balance;
    }

    public final int getTime() {
        return this.time;
    }

    public final long getId() {
        return this.id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The write order must match VelraLorHistoryModelCreator's reads, which also follow the
        // constructor's parameter order.
        parcel.writeLong(this.id);
        parcel.writeString(this.iconUrl);
        parcel.writeString(this.text);
        parcel.writeInt(this.time);
        parcel.writeInt(this.coin);
        parcel.writeInt(this.balance);
        parcel.writeInt(this.method);
    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold over the seven fields in equals order. iconUrl and text are
        // dereferenced directly because the constructor rejects null values for them.
        return (((((((((((Long.hashCode(this.id) * 31) + this.iconUrl.hashCode()) * 31) + this.text.hashCode()) * 31) + Integer.hashCode(this.time)) * 31) + Integer.hashCode(this.coin)) * 31) + Integer.hashCode(this.balance)) * 31) + Integer.hashCode(this.method);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VelraLorHistoryModel)) {
            return false;
        }
        VelraLorHistoryModel velraLorHistoryModel = (VelraLorHistoryModel) o;
        if (this.id != velraLorHistoryModel.id || !Intrinsics.areEqual(this.iconUrl, velraLorHistoryModel.iconUrl) || !Intrinsics.areEqual(this.text, velraLorHistoryModel.text) || this.time != velraLorHistoryModel.time || this.coin != velraLorHistoryModel.coin || this.balance != velraLorHistoryModel.balance || this.method != velraLorHistoryModel.method) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Uses the constructor's parameter names (description, costStr, leftIntegral,
        // costOrIncome) rather than the field names.
        return "VelraLorHistoryModel(id=" + this.id + ", iconUrl=" + this.iconUrl + ", description=" + this.text + ", time=" + this.time + ", costStr=" + this.coin + ", leftIntegral=" + this.balance + ", costOrIncome=" + this.method + ')';
    }

    public static final class VelraLorHistoryModelCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Left-to-right argument evaluation keeps these reads in write order.
            return new VelraLorHistoryModel(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt());
        }

        @Override
        public final Object[] newArray(int size) {
            return new VelraLorHistoryModel[size];
        }
    }
}
