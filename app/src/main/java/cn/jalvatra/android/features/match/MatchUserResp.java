/*
 * Result of a match request: an int outcome code and an optional user. Only the code -1 counts as
 * failure. Because the user may be null, hashing, equality and the parcel format all treat it as
 * optional, and the parcel marks its presence with a 1 or 0 flag after the code.
 */
package cn.jalvatra.android.features.match;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import cn.jalvatra.android.api.user.UserInfo;

import kotlin.jvm.internal.Intrinsics;

public final class MatchUserResp implements Parcelable {
    public static final Parcelable.Creator<MatchUserResp> CREATOR = new Creator();
    @SerializedName("match_result")
    private final int matchResult;
    @SerializedName("user_info")
    private final UserInfo userInfo;

    public MatchUserResp(int matchResult, UserInfo userInfo) {
        this.matchResult = matchResult;
        this.userInfo = userInfo;
    }

    public final boolean isMatchFailed() {
        // Every other code, including 0, reports no failure.
        return this.matchResult == -1;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final int hashCode() {
        // For example, code -1 with no user gives -1 * 31 + 0 = -31.
        int hashCode = Integer.hashCode(this.matchResult) * 31;
        UserInfo userInfo = this.userInfo;
        return hashCode + (userInfo == null ? 0 : userInfo.hashCode());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MatchUserResp)) {
            return false;
        }
        MatchUserResp matchUserResp = (MatchUserResp) other;
        if (this.matchResult != matchUserResp.matchResult || !Intrinsics.areEqual(this.userInfo, matchUserResp.userInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MatchUserResp(result=");
        sb.append(this.matchResult);
        sb.append(", userInfo=");
        // A failed match with no user prints as MatchUserResp(result=-1, userInfo=null).
        StringBuilder sb2 = new StringBuilder(sb.toString());
        sb2.append(this.userInfo);
        sb2.append(')');
        return sb2.toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.matchResult);
        UserInfo userInfo = this.userInfo;
        // A 0 flag with nothing after it stands for a missing user; otherwise a 1 flag comes
        // before the user's own fields.
        if (userInfo == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        userInfo.writeToParcel(parcel, flags);
    }

    public static final class Creator implements Parcelable.Creator<MatchUserResp> {
        @Override // android.os.Parcelable.Creator
        public final MatchUserResp createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the code first, then the flag, and parses a UserInfo only when the flag is
            // non-zero, so the reads follow the write order exactly.
            return new MatchUserResp(parcel.readInt(), parcel.readInt() == 0 ? null : UserInfo.CREATOR.createFromParcel(parcel));
        }

        @Override // android.os.Parcelable.Creator
        public final MatchUserResp[] newArray(int size) {
            return new MatchUserResp[size];
        }
    }
}
