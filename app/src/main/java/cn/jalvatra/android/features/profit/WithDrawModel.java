/*
 * Describes one withdrawal option from JSON: an sn, an optional title, a money string and an image
 * URL from "icon_url", plus a mutable canExchange flag. writeToParcel sends the four strings and
 * then the flag as an int, and the nested Creator reads them back in that order. equals and
 * hashCode include every field, the flag as well.
 */
package cn.jalvatra.android.features.profit;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class WithDrawModel implements Parcelable {
    @SerializedName("sn")
    private final String sn;

    @SerializedName("title")
    private final String title;

    @SerializedName("money")
    private final String money;

    @SerializedName("icon_url")
    private final String topImageUrl;

    /**
     * This field is public, not final, and part of equals and hashCode. Changing it on an object
     * stored in a hash-based set or map changes how that collection finds the object.
     */
    public boolean canExchange;

    public WithDrawModel(String sn, String title, String money, String topImageUrl, boolean canExchange) {
        // sn and money must not be null; title and topImageUrl may be null.
        Intrinsics.checkNotNullParameter(sn, "sn");
        Intrinsics.checkNotNullParameter(money, "money");
        this.sn = sn;
        this.title = title;
        this.money = money;
        this.topImageUrl = topImageUrl;
        this.canExchange = canExchange;
    }

    @Override
    public int hashCode() {
        int result = this.sn.hashCode() * 31;
        String title = this.title;
        // Nullable fields add 0 to the hash when they are null.
        result = (result + (title == null ? 0 : title.hashCode())) * 31;
        result = (result + this.money.hashCode()) * 31;
        String topImageUrl = this.topImageUrl;
        result = (result + (topImageUrl == null ? 0 : topImageUrl.hashCode())) * 31;
        // The flag adds 1 when true and 0 when false, with no further multiply.
        return result + (this.canExchange ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("WithDrawModel(sn=");
        sb.append(this.sn);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", money=");
        sb.append(this.money);
        sb.append(", topImageUrl=");
        sb.append(this.topImageUrl);
        sb.append(", canExchange=");
        sb.append(this.canExchange);
        sb.append(')');
        return sb.toString();
    }

    public final String getMoney() {
        return this.money;
    }

    public final String getSn() {
        return this.sn;
    }

    public final String getTitle() {
        return this.title;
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
        parcel.writeString(this.money);
        parcel.writeString(this.topImageUrl);
        // The Parcel stores the boolean as 1 or 0, and Creator treats any nonzero value as true.
        parcel.writeInt(this.canExchange ? 1 : 0);
    }

    public final String getTopImageUrl() {
        return this.topImageUrl;
    }

    public static final Parcelable.Creator<WithDrawModel> CREATOR = new Creator();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WithDrawModel)) {
            return false;
        }
        WithDrawModel withDrawModel = (WithDrawModel) obj;
        if (!Intrinsics.areEqual(this.sn, withDrawModel.sn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, withDrawModel.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.money, withDrawModel.money)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.topImageUrl, withDrawModel.topImageUrl)) {
            return false;
        }
        return this.canExchange == withDrawModel.canExchange;
    }

    public static final class Creator implements Parcelable.Creator<WithDrawModel> {
        @Override
        public WithDrawModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are read left to right, so the four strings return as sn, title, money and
            // topImageUrl before the flag. An sn or money that reads back as null fails the
            // constructor's checks.
            return new WithDrawModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public WithDrawModel[] newArray(int size) {
            return new WithDrawModel[size];
        }
    }
}
