/*
 * Wraps a single boolean result read from the JSON key result. In a Parcel it is stored as an int,
 * 1 for true and 0 for false, and AuthStatusCreator turns it back into a boolean. equals compares
 * only this flag.
 */
package cn.jalvatra.android.features.setting.auth;

import android.os.Parcel;
import android.os.Parcelable;


import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class AuthStatus implements Parcelable {

    @SerializedName("result")
    private final boolean result;
    public static final Parcelable.Creator<AuthStatus> CREATOR = new AuthStatusCreator();

    public AuthStatus(boolean result) {
        this.result = result;
    }

    public final boolean getResult() {
        return this.result;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Parcel has no boolean writer used here, so the flag is stored as 1 or 0.
        parcel.writeInt(this.result ? 1 : 0);
    }

    public static final class AuthStatusCreator implements Parcelable.Creator<AuthStatus> {
        @Override
        public final AuthStatus createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Any non-zero int reads as true, not only 1.
            return new AuthStatus(parcel.readInt() != 0);
        }

        @Override
        public final AuthStatus[] newArray(int size) {
            return new AuthStatus[size];
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthStatus)) {
            return false;
        }
        return this.result == ((AuthStatus) obj).result;
    }

    @Override
    public final int hashCode() {
        // Returns 1 for true and 0 for false; the second return only runs for false.
        boolean value = this.result;
        if (value) {
            return 1;
        }
        return value ? 1 : 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The field is printed under the label authResult.
        sb.append("AuthStatus(authResult=");
        return sb.append(this.result).append(')').toString();
    }
}
