/*
 * Models one gift entry from a package-gift response: a count and a serial number, filled by Gson
 * from the "Num" and "Sn" keys. It is passed between Android components as a Parcelable, and
 * findGiftSpec looks the serial number up in the shop gift list that ConfigManager holds.
 * writeToParcel and PackageGiftCreator.createFromParcel must keep the same field order: the int
 * count first, then the serial string. Equality and hashing use both fields, so two entries with
 * the same serial but different counts are not equal.
 */
package cn.jalvatra.android.pay.gifts;

import android.os.Parcel;
import android.os.Parcelable;

import cn.jalvatra.android.config.GiftSpec;

import app.config.ConfigManager;

import java.util.Iterator;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PackageGift implements Parcelable {
    @SerializedName("Num")
    private final int num;
    @SerializedName("Sn")
    private final String serialNumber;

    /**
     * Android reads this static CREATOR field to rebuild instances from a Parcel, so it must keep
     * this name and stay public static.
     */
    public static final Parcelable.Creator<PackageGift> CREATOR = new PackageGiftCreator();

    public static final class PackageGiftCreator implements Parcelable.Creator<PackageGift> {
        public PackageGiftCreator() {
        }

        @Override
        public PackageGift createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the count and then the serial string, the same order writeToParcel writes
            // them; swapping either side corrupts the restored object.
            return new PackageGift(parcel.readInt(), parcel.readString());
        }

        @Override
        public PackageGift[] newArray(int size) {
            return new PackageGift[size];
        }
    }

    public PackageGift() {
        // Defaults to a count of zero and an empty serial number, which matches no shop gift
        // unless one has that same serial.
        this(0, "");
    }

    public PackageGift(int num, String sn) {
        // A null sn throws here, so serialNumber is never null afterwards and hashCode calls
        // serialNumber.hashCode() without a check.
        Intrinsics.checkNotNullParameter(sn, "sn");
        this.num = num;
        this.serialNumber = sn;
    }

    public final int getNum() {
        return this.num;
    }

    /**
     * Scans the shop gift list from the start on every call and returns the first spec whose
     * serial equals this one, or null when none matches.
     */
    public final GiftSpec findGiftSpec() {
        Object item;
        Object value = null;
        Iterator iterator = ConfigManager.INSTANCE.getShopGifts().iterator();

        while (iterator.hasNext()) {
            item = iterator.next();
            if (Intrinsics.areEqual(((GiftSpec) item).getSerialNumber(), this.serialNumber)) {
                value = item;
                break;
            }
        }

        return (GiftSpec) value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.num);
        out.writeString(this.serialNumber);
    }

    public String toString() {
        return "PackageGift(num=" + this.num + ", sn=" + this.serialNumber + ')';
    }

    @Override
    public int hashCode() {
        // For example, num 3 with serial hash h gives 3 * 31 + h = 93 + h.
        int result = Integer.hashCode(this.num);
        return result * 31 + this.serialNumber.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PackageGift)) {
            return false;
        } else if (this.num != ((PackageGift) other).num) {
            return false;
        } else {
            return !Intrinsics.areEqual(this.serialNumber, ((PackageGift) other).serialNumber) ? false : true;
        }
    }
}
