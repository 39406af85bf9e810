/*
 * Immutable value holding one alert's image URL, HTML description text, bottom button text, jump
 * routing string and image resource id, which can be passed as a Parcel. writeToParcel emits the
 * four strings and then the int, and the nested creator reads them back in that same order. Any
 * new field must be added at the same position on both sides. equals, hashCode and toString all
 * cover the same five fields.
 */
package cn.jalvatra.android.features.alert;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import font.compat.StringBuilderAppender;

import app.raltetor.ViewModelStoreKt;

public final class CommonAlertInfo implements Parcelable {

    public static final Parcelable.Creator<CommonAlertInfo> CREATOR = new CommonAlertInfoCreator();
    public final String bottomBtnText;
    public final String descTextHtml;
    public final int imageResId;
    public final String imageUrl;
    public final String jumpRouterInfo;

    /**
     * All four strings must be non-null, because checkNotNullParameter throws for a null. This
     * includes a null string read back from a parcel by the creator. imageResId has no range
     * check.
     */
    public CommonAlertInfo(String imageUrl, String descTextHtml, String bottomBtnText, String jumpRouterInfo, int imageResId) {
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(descTextHtml, "descTextHtml");
        Intrinsics.checkNotNullParameter(bottomBtnText, "bottomBtnText");
        Intrinsics.checkNotNullParameter(jumpRouterInfo, "jumpRouterInfo");
        this.imageUrl = imageUrl;
        this.descTextHtml = descTextHtml;
        this.bottomBtnText = bottomBtnText;
        this.jumpRouterInfo = jumpRouterInfo;
        this.imageResId = imageResId;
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
        if (!(obj instanceof CommonAlertInfo)) {
            return false;
        }
        CommonAlertInfo commonAlertInfo = (CommonAlertInfo) obj;
        // Instances are equal only when all five fields match, with the strings compared by value
        // through areEqual.
        if (!Intrinsics.areEqual(this.imageUrl, commonAlertInfo.imageUrl) || !Intrinsics.areEqual(this.descTextHtml, commonAlertInfo.descTextHtml) || !Intrinsics.areEqual(this.bottomBtnText, commonAlertInfo.bottomBtnText) || !Intrinsics.areEqual(this.jumpRouterInfo, commonAlertInfo.jumpRouterInfo) || this.imageResId != commonAlertInfo.imageResId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from imageUrl's hash and folds in descTextHtml, bottomBtnText, jumpRouterInfo and
        // imageResId with multiplier 31, so it reads every field that equals compares.
        return Integer.hashCode(this.imageResId) + ViewModelStoreKt.combineHash(this.jumpRouterInfo, ViewModelStoreKt.combineHash(this.bottomBtnText, ViewModelStoreKt.combineHash(this.descTextHtml, this.imageUrl.hashCode() * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CommonAlertInfo(imageUrl=");
        sb.append(this.imageUrl);
        sb.append(", descTextHtml=");
        sb.append(this.descTextHtml);
        sb.append(", bottomBtnText=");
        sb.append(this.bottomBtnText);
        sb.append(", jumpRouterInfo=");
        sb.append(this.jumpRouterInfo);
        sb.append(", imageResId=");
        return StringBuilderAppender.append(sb, this.imageResId, ')');
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The write order here is the read order in createFromParcel. The flags argument is not
        // used.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.imageUrl);
        parcel.writeString(this.descTextHtml);
        parcel.writeString(this.bottomBtnText);
        parcel.writeString(this.jumpRouterInfo);
        parcel.writeInt(this.imageResId);
    }

    public static final class CommonAlertInfoCreator implements Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are read in the order they were written: imageUrl, descTextHtml,
            // bottomBtnText, jumpRouterInfo, then imageResId.
            return new CommonAlertInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt());
        }

        @Override
        public final Object[] newArray(int i) {
            return new CommonAlertInfo[i];
        }
    }
}
