/*
 * Holds one thumb-up record for a feed, read from JSON through the Gson field names and passed
 * between Android components as a Parcelable. The four immutable fields are set once in the
 * constructor, and copyWithUserInfo builds a new record rather than changing one. writeToParcel
 * and the nested creator must handle the same fields in the same order: sn, feedId, userInfo,
 * thumbUpTime. equals and hashCode both cover all four fields, so equal records hash alike.
 */
package cn.jalvatra.android.features.kingkong.feed;

import datahelpers.LongHashCombiner;
import datahelpers.LongStringAppender;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import cn.jalvatra.android.api.user.UserInfo;

import com.google.gson.annotations.SerializedName;

public final class FeedsThumbUpModel implements Parcelable {
    /**
     * Android finds this creator through the CREATOR field name when it rebuilds records from a
     * Parcel.
     */
    public static final Parcelable.Creator<FeedsThumbUpModel> CREATOR = new FeedsThumbUpModelCreator();
    @SerializedName("sn")

    private final String sn;
    @SerializedName("feed_id")

    private final long feedId;
    @SerializedName("user_info")

    private final UserInfo userInfo;
    @SerializedName("time")

    private final long thumbUpTime;

    /**
     * sn and userInfo must be non-null. Both are checked before any field is set, so a failing
     * check throws and no record is built.
     */
    public FeedsThumbUpModel(long feedId, long thumbUpTime, UserInfo userInfo, String sn) {
        Intrinsics.checkNotNullParameter(sn, "sn");
        Intrinsics.checkNotNullParameter(userInfo, "userInfo");
        this.sn = sn;
        this.feedId = feedId;
        this.userInfo = userInfo;
        this.thumbUpTime = thumbUpTime;
    }

    /**
     * Keeps sn, feedId and thumbUpTime from model and swaps in info. info must be non-null, or the
     * constructor throws.
     */
    public static FeedsThumbUpModel copyWithUserInfo(FeedsThumbUpModel model, UserInfo info) {
        String snValue = model.sn;
        long feedIdValue = model.feedId;
        long timeValue = model.thumbUpTime;
        Intrinsics.checkNotNullParameter(snValue, "sn");
        return new FeedsThumbUpModel(feedIdValue, timeValue, info, snValue);
    }

    @Override
    public int hashCode() {
        // Starts from sn and folds in each later field with multiplier 31, in the same field order
        // that equals compares.
        int hash = this.sn.hashCode() * 31;
        hash = LongHashCombiner.combine(this.feedId, hash, 31);
        hash = (this.userInfo.hashCode() + hash) * 31;
        return Long.hashCode(this.thumbUpTime) + hash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("FeedsThumbUpModel(sn=").append(this.sn).append(", feedId=").append(this.feedId);
        sb = sb.append(", userInfo=").append(this.userInfo).append(", thumbUpTime=");
        return LongStringAppender.appendLong(sb, this.thumbUpTime, ')');
    }

    public final String getSn() {
        return this.sn;
    }

    public final long getThumbUpTime() {
        return this.thumbUpTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final UserInfo getUserInfo() {
        return this.userInfo;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof FeedsThumbUpModel)) {
            return false;
        } else {
            FeedsThumbUpModel other = (FeedsThumbUpModel) object;
            if (!Intrinsics.areEqual(this.sn, other.sn)) {
                return false;
            } else if (this.feedId != other.feedId) {
                return false;
            } else if (!Intrinsics.areEqual(this.userInfo, other.userInfo)) {
                return false;
            } else {
                return this.thumbUpTime == other.thumbUpTime;
            }
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.sn);
        parcel.writeLong(this.feedId);
        // The user is written inline with no null marker, which is why userInfo may not be null.
        // The creator reads it back with UserInfo.CREATOR at the same spot.
        this.userInfo.writeToParcel(parcel, flags);
        parcel.writeLong(this.thumbUpTime);
    }

    public static final class FeedsThumbUpModelCreator implements Parcelable.Creator<FeedsThumbUpModel> {
        @Override
        public FeedsThumbUpModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads must follow the write order exactly, or later values are taken from the wrong
            // bytes; a null sn here fails the constructor's check.
            String sn = parcel.readString();
            long feedId = parcel.readLong();
            UserInfo userInfo = UserInfo.CREATOR.createFromParcel(parcel);
            long thumbUpTime = parcel.readLong();
            return new FeedsThumbUpModel(feedId, thumbUpTime, userInfo, sn);
        }

        @Override
        public FeedsThumbUpModel[] newArray(int size) {
            return new FeedsThumbUpModel[size];
        }
    }
}
