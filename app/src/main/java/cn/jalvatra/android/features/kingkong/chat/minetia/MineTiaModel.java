/*
 * One profile-visit entry: a serial string, the visiting user's UserInfo, a visit time and a view
 * count, which Gson fills from sn, user_info, time and view_counts. It parcels its fields in a
 * fixed order and hands the user to UserInfo's own parcel code; the nested creator reads them back
 * in the same order. copyWithUserInfo builds a new entry with a different user and keeps the other
 * three fields. MineTiaController reads the user, time and view count from it to build list rows.
 */
package cn.jalvatra.android.features.kingkong.chat.minetia;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import cn.jalvatra.android.api.user.UserInfo;

import com.google.gson.annotations.SerializedName;

/**
 * @ClassName: MineTiaModel
 */
public final class MineTiaModel implements Parcelable {
    public static final android.os.Parcelable.Creator<MineTiaModel> CREATOR = new MineTiaModelCreator();
    @SerializedName("sn")
    private final String sn;
    @SerializedName("user_info")
    private final UserInfo userInfo;
    @SerializedName("time")
    private final long time;
    @SerializedName("view_counts")
    private final long viewCounts;

    /**
     * Parameters come in the order time, viewCounts, userInfo, sn, which differs from the field
     * order, so positional callers must follow this signature.
     */
    public MineTiaModel(long time, long viewCounts, UserInfo userInfo, String sn) {
        super();
        this.sn = sn;
        this.userInfo = userInfo;
        this.time = time;
        this.viewCounts = viewCounts;
    }

    public final String getSn() {
        return this.sn;
    }

    public final long getTime() {
        return this.time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Write order is sn, userInfo, time, viewCounts, and MineTiaModelCreator reads in exactly
        // this order. userInfo has its writeToParcel called directly, so it must be present.
        out.writeString(this.sn);
        this.userInfo.writeToParcel(out, flags);
        out.writeLong(this.time);
        out.writeLong(this.viewCounts);
    }

    public final UserInfo getUserInfo() {
        return this.userInfo;
    }

    public final long getViewCounts() {
        return this.viewCounts;
    }

    /**
     * Static and takes the source entry. Because every field is final, this is how a changed user
     * is swapped in: the original entry stays untouched and a new one is returned.
     */
    public static MineTiaModel copyWithUserInfo(MineTiaModel model, UserInfo userInfo) {
        String sn = model.sn;
        long time = model.time;
        long viewCounts = model.viewCounts;
        return new MineTiaModel(time, viewCounts, userInfo, sn);
    }

    /**
     * Mixes all four fields with the 31 multiplier, covering the same four fields that equals
     * compares.
     */
    public int hashCode() {
        int result = this.sn.hashCode();
        result = result * 31 + this.userInfo.hashCode();
        result = result * 31 + Long.hashCode(this.time);
        return result * 31 + Long.hashCode(this.viewCounts);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MineTiaModel)) {
            return false;
        } else {
            MineTiaModel model = (MineTiaModel) other;
            // Fields are compared in declaration order, and the first mismatch returns false; sn
            // and userInfo go through Intrinsics.areEqual, which treats null on both sides as
            // equal.
            if (!Intrinsics.areEqual(this.sn, model.sn)) {
                return false;
            } else if (!Intrinsics.areEqual(this.userInfo, model.userInfo)) {
                return false;
            } else if (this.time != model.time) {
                return false;
            } else {
                return this.viewCounts == model.viewCounts;
            }
        }
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("MineTiaModel(sn=").append(this.sn).append(", userInfo=").append(this.userInfo).append(", time=").append(this.time).append(", viewCounts=").append(this.viewCounts).append(')');
        return builder.toString();
    }

    /**
     * @ClassName: MineTiaModelCreator
     */
    public static final class MineTiaModelCreator implements Creator<MineTiaModel> {
        public MineTiaModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String sn = parcel.readString();
            // UserInfo reads its own section between sn and time, so any change to UserInfo's
            // parcel layout shifts where time and viewCounts are read.
            UserInfo userInfo = UserInfo.CREATOR.createFromParcel(parcel);
            long time = parcel.readLong();
            long viewCounts = parcel.readLong();
            // Arguments are reordered to fit the constructor's (time, viewCounts, userInfo, sn)
            // signature.
            return new MineTiaModel(time, viewCounts, userInfo, sn);
        }

        public MineTiaModel[] newArray(int size) {
            return new MineTiaModel[size];
        }
    }
}
