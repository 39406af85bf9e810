/*
 * Immutable model of one withdrawal record. Gson fills the fields from the JSON keys in the
 * annotations, and the Parcelable methods write and read them in one fixed order so records can
 * pass between Android components. The list controller reads the getters to fill each row, and
 * getSignedMoney picks the sign of the amount from method. equals and hashCode cover all eight
 * fields, so records are equal only when every field matches.
 */
package cn.jalvatra.android.features.profit;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

// Data class para registro de saque

public final class WithdrawRecord implements Parcelable {
    /**
     * Parcel and WithdrawRecordResp's creator use this to rebuild each item, so it must read the
     * fields in the same order that writeToParcel writes them.
     */
    public static final Parcelable.Creator<WithdrawRecord> CREATOR = new RecordCreator();

    @SerializedName("id")
    private final long id;

    @SerializedName("text")
    private final String description;

    /**
     * The list controller passes this to DateUtils.formatUnixSeconds, so it holds a Unix time in
     * seconds.
     */
    @SerializedName("time")
    private final int time;

    @SerializedName("money")
    private final String costMoney;

    @SerializedName("balance")
    private final String leftMoney;

    @SerializedName("type")
    private final String typeDesc;

    @SerializedName("icon_url")
    private final String iconUrl;

    @SerializedName("method")
    private final int method;

    /**
     * All five string arguments must be non-null. Each check throws before any field is set, so
     * reading a parcel that holds a null string also fails here.
     */
    public WithdrawRecord(long id, String description, int time, String costMoneyStr, String leftMoney, String typeDesc, String iconUrl, int method) {
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(costMoneyStr, "costMoneyStr");
        Intrinsics.checkNotNullParameter(leftMoney, "leftMoney");
        Intrinsics.checkNotNullParameter(typeDesc, "typeDesc");
        Intrinsics.checkNotNullParameter(iconUrl, "iconUrl");
        this.id = id;
        this.description = description;
        this.time = time;
        this.costMoney = costMoneyStr;
        this.leftMoney = leftMoney;
        this.typeDesc = typeDesc;
        this.iconUrl = iconUrl;
        this.method = method;
    }

    public final long getId() {
        return this.id;
    }

    public final String getDescription() {
        return this.description;
    }

    public final int getTime() {
        return this.time;
    }

    public final String getLeftMoney() {
        return this.leftMoney;
    }

    /**
     * Prefixes the raw amount string according to method, with no number parsing. For example,
     * costMoney "12.50" gives "-12.50" with method 2, "+12.50" with method 1 and plain "12.50"
     * with any other value.
     */
    public final String getSignedMoney() {
        switch (method) {
            case 1: return "+".concat(costMoney);
            case 2: return "-".concat(costMoney);
            default: return costMoney;
        }
    }

    public static final class RecordCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are read in exactly the write order: the long id, then description, then
            // the int time, then the four remaining strings, then the int method.
            return new WithdrawRecord(parcel.readLong(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt());
        }

        @Override
        public final Object[] newArray(int i) {
            return new WithdrawRecord[i];
        }
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier chain over the same fields that equals compares, so equal
        // records get equal hash codes. The direct hashCode calls rely on the constructor's
        // non-null checks.
        int result = Long.hashCode(this.id) * 31;
        result = (this.description.hashCode() + result) * 31;
        result = (Integer.hashCode(this.time) + result) * 31;
        result = (this.costMoney.hashCode() + result) * 31;
        result = (this.leftMoney.hashCode() + result) * 31;
        result = (this.typeDesc.hashCode() + result) * 31;
        result = (this.iconUrl.hashCode() + result) * 31;
        return Integer.hashCode(this.method) + result;
    }

    @Override
    public final String toString() {
        // The labels costMoneyStr and costOrIncome stand for the costMoney and method fields.
        return "WithdrawRecord(id=" + this.id + ", description=" + this.description + ", time=" + this.time + ", costMoneyStr=" + this.costMoney + ", leftMoney=" + this.leftMoney + ", typeDesc=" + this.typeDesc + ", iconUrl=" + this.iconUrl + ", costOrIncome=" + this.method + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WithdrawRecord)) {
            return false;
        }
        WithdrawRecord withdrawRecord = (WithdrawRecord) obj;
        if (this.id != withdrawRecord.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, withdrawRecord.description)) {
            return false;
        }
        if (this.time != withdrawRecord.time) {
            return false;
        }
        if (!Intrinsics.areEqual(this.costMoney, withdrawRecord.costMoney)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.leftMoney, withdrawRecord.leftMoney)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.typeDesc, withdrawRecord.typeDesc)) {
            return false;
        }
        return Intrinsics.areEqual(this.iconUrl, withdrawRecord.iconUrl) && this.method == withdrawRecord.method;
    }

    @Override
    public final int describeContents() {
        // The parcel holds no file descriptors, so no content flags are set.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // This write order must match createFromParcel. Adding or moving a field here without the
        // same change there shifts every later value read.
        parcel.writeLong(this.id);
        parcel.writeString(this.description);
        parcel.writeInt(this.time);
        parcel.writeString(this.costMoney);
        parcel.writeString(this.leftMoney);
        parcel.writeString(this.typeDesc);
        parcel.writeString(this.iconUrl);
        parcel.writeInt(this.method);
    }
}
