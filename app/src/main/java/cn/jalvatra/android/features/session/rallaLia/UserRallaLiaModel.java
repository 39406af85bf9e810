/*
 * One entry that pairs a time value with a non-null UserInfo, read from the JSON keys time and
 * user_info. In a Parcel it is laid out as a long time followed directly by the UserInfo's own
 * layout, and ModelCreator reads back in that same order. equals, hashCode and toString all use
 * both fields.
 */
package cn.jalvatra.android.features.session.rallaLia;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import cn.jalvatra.android.api.user.UserInfo;

import com.google.gson.annotations.SerializedName;

public final class UserRallaLiaModel implements Parcelable {

    @SerializedName("time")
    private final long time;

    @SerializedName("user_info")
    private final UserInfo userInfo;
    public static final Parcelable.Creator<UserRallaLiaModel> CREATOR = new ModelCreator();

    public UserRallaLiaModel(long time, UserInfo userInfo) {
        // A null userInfo throws here, and this covers both direct construction and reading from a
        // Parcel.
        Intrinsics.checkNotNullParameter(userInfo, "userInfo");
        this.time = time;
        this.userInfo = userInfo;
    }

    public final long getTime() {
        return this.time;
    }

    public final UserInfo getUserInfo() {
        return this.userInfo;
    }

    /**
     * Keeps the given model's time and swaps in a new user; model must not be null.
     */
    public static UserRallaLiaModel withUserInfo(UserRallaLiaModel model, UserInfo userInfo) {
        return new UserRallaLiaModel(model.time, userInfo);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeLong(this.time);
        // No null marker is written before UserInfo, so the creator decodes it right after the
        // long with UserInfo.CREATOR.
        this.userInfo.writeToParcel(parcel, flags);
    }

    public static final class ModelCreator implements Parcelable.Creator<UserRallaLiaModel> {
        @Override
        public final UserRallaLiaModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new UserRallaLiaModel(parcel.readLong(), UserInfo.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final UserRallaLiaModel[] newArray(int size) {
            return new UserRallaLiaModel[size];
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserRallaLiaModel)) {
            return false;
        }
        UserRallaLiaModel userRallaLiaModel = (UserRallaLiaModel) obj;
        if (this.time != userRallaLiaModel.time) {
            return false;
        }
        return Intrinsics.areEqual(this.userInfo, userRallaLiaModel.userInfo);
    }

    @Override
    public final int hashCode() {
        // Hash is userInfo's hash plus 31 times the time's hash.
        return this.userInfo.hashCode() + (Long.hashCode(this.time) * 31);
    }

    @Override
    public final String toString() {
        return "UserRallaLiaModel(time=" + this.time + ", userInfo=" + this.userInfo + ")";
    }
}
