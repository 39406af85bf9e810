/*
 * Immutable pairing of a UserInfo with an integer value, read from JSON through the Gson field
 * names "user_info" and "value" and passed between Android components as a Parcelable.
 * writeToParcel and TopUserInfoCreator must agree on field order, user info first and value
 * second. Equality and hashing cover both fields, so two entries for the same user with different
 * values are distinct.
 */
package cn.jalvatra.android.features.party;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import cn.jalvatra.android.api.user.UserInfo;

import font.compat.StringBuilderAppender;

import com.google.gson.annotations.SerializedName;

public final class TopUserInfo implements Parcelable {

    /**
     * Android looks up this static field by name when it rebuilds the object from a Parcel.
     */
    public static final Parcelable.Creator<TopUserInfo> CREATOR = new TopUserInfoCreator();

    @SerializedName("user_info")
    private final UserInfo userInfo;

    @SerializedName("value")
    private final int value;

    /**
     * The value comes first and the user second, which is the reverse of the field order in the
     * parcel.
     */
    public TopUserInfo(int i, UserInfo userInfo) {
        Intrinsics.checkNotNullParameter(userInfo, "userInfo");
        this.userInfo = userInfo;
        this.value = i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TopUserInfo(userInfo=");
        sb.append(this.userInfo);
        sb.append(", value=");
        // Appends the value and the closing parenthesis, giving for example
        // "TopUserInfo(userInfo=..., value=12)".
        return StringBuilderAppender.append(sb, this.value, ')');
    }

    public final UserInfo getUserInfo() {
        return this.userInfo;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopUserInfo)) {
            return false;
        }
        TopUserInfo topUserInfo = (TopUserInfo) obj;
        if (!Intrinsics.areEqual(this.userInfo, topUserInfo.userInfo)) {
            return false;
        }
        return this.value == topUserInfo.value;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier combination: a user hash of 10 and a value of 5 give 5 +
        // 310 = 315.
        return Integer.hashCode(this.value) + (this.userInfo.hashCode() * 31);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The user info is written first, so the creator must read it first or the integer would
        // be read from the wrong position.
        this.userInfo.writeToParcel(parcel, i);
        parcel.writeInt(this.value);
    }

    /**
     * Rebuilds instances from a Parcel in the same order that writeToParcel wrote them.
     */
    public static final class TopUserInfoCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The user info is written before the value, so it has to be read first
            UserInfo userInfo = UserInfo.CREATOR.createFromParcel(parcel);
            int value = parcel.readInt();
            return new TopUserInfo(value, userInfo);
        }

        @Override
        public final Object[] newArray(int i) {
            return new TopUserInfo[i];
        }
    }
}
