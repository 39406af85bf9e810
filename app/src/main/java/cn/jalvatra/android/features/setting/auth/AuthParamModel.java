/*
 * Carries a certify id and a url from a JSON response, both required to be non-null. In a Parcel
 * they are written as two strings, certifyId first, and AuthParamCreator reads them back in that
 * order. equals and hashCode compare both strings.
 */
package cn.jalvatra.android.features.setting.auth;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;


import com.google.gson.annotations.SerializedName;

public final class AuthParamModel  implements Parcelable {

    @SerializedName("certify_id")
    private final String certifyId;

    @SerializedName("url")
    private final String url;
    public static final Parcelable.Creator<AuthParamModel> CREATOR = new AuthParamCreator();

    public AuthParamModel(String certifyId, String aliUrl) {
        // Both values must be non-null; a null throws before any field is set.
        Intrinsics.checkNotNullParameter(certifyId, "certifyId");
        Intrinsics.checkNotNullParameter(aliUrl, "aliUrl");
        this.certifyId = certifyId;
        this.url = aliUrl;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getCertifyId() {
        return this.certifyId;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.certifyId);
        parcel.writeString(this.url);
    }

    public static final class AuthParamCreator implements Parcelable.Creator<AuthParamModel> {
        @Override
        public final AuthParamModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // If a written string was null, readString gives null and the constructor's check
            // throws.
            return new AuthParamModel(parcel.readString(), parcel.readString());
        }

        @Override
        public final AuthParamModel[] newArray(int size) {
            return new AuthParamModel[size];
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthParamModel)) {
            return false;
        }
        AuthParamModel authParamModel = (AuthParamModel) obj;
        if (!Intrinsics.areEqual(this.certifyId, authParamModel.certifyId)) {
            return false;
        }
        return Intrinsics.areEqual(this.url, authParamModel.url);
    }

    @Override
    public final int hashCode() {
        // Safe to call hashCode on both fields directly, since the constructor rejects nulls.
        return this.url.hashCode() + (this.certifyId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AuthParamModel(certifyId=");
        sb.append(this.certifyId);
        // The url field is printed under the label aliUrl.
        sb.append(", aliUrl=");
        return sb.append(this.url).append(')').toString();
    }
}
