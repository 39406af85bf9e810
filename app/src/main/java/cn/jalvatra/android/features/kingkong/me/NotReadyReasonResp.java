/*
 * Holds four strings from the server: an image URL, HTML content, a positive-button label and
 * routing info. All four are kept non-null. The no-arg constructor fills them with empty strings,
 * and the four-argument constructor throws on a null argument. In the Parcel form the strings are
 * written and read back in constructor order.
 */
package cn.jalvatra.android.features.kingkong.me;

import android.os.Parcel;
import android.os.Parcelable;

import app.raltetor.ViewModelStoreKt;

import com.google.gson.annotations.SerializedName;

import font.compat.StringBuilderAppender;

import kotlin.jvm.internal.Intrinsics;

public final class NotReadyReasonResp implements Parcelable {
    public static final Parcelable.Creator<NotReadyReasonResp> CREATOR = new NotReadyReasonRespCreator();
    @SerializedName("content_html")
    private final String contentHtml;
    @SerializedName("image_url")
    private final String imageUrl;
    @SerializedName("jump_router_info")
    private final String jumpRouterInfo;
    @SerializedName("pos_btn_text")
    private final String posBtnText;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotReadyReasonResp)) {
            return false;
        }
        NotReadyReasonResp notReadyReasonResp = (NotReadyReasonResp) obj;
        return Intrinsics.areEqual(this.imageUrl, notReadyReasonResp.imageUrl) && Intrinsics.areEqual(this.contentHtml, notReadyReasonResp.contentHtml) && Intrinsics.areEqual(this.posBtnText, notReadyReasonResp.posBtnText) && Intrinsics.areEqual(this.jumpRouterInfo, notReadyReasonResp.jumpRouterInfo);
    }

    public int hashCode() {
        // Calls hashCode directly on imageUrl and jumpRouterInfo; this depends on the
        // constructors' non-null rule. The fields are combined in the order imageUrl, contentHtml,
        // posBtnText, jumpRouterInfo.
        int hashCode = ViewModelStoreKt.combine(this.contentHtml, this.imageUrl.hashCode() * 31, 31);
        return this.jumpRouterInfo.hashCode() + ViewModelStoreKt.combine(this.posBtnText, hashCode, 31);
    }

    public String toString() {
        return StringBuilderAppender.appendLastString(new StringBuilder("NotReadyReasonResp(imageUrl=").append(this.imageUrl).append(", contentHtml=").append(this.contentHtml).append(", posBtnText=").append(this.posBtnText).append(", jumpRouterInfo="), this.jumpRouterInfo, ')');
    }

    public NotReadyReasonResp() {
        // Empty strings rather than null keep every field usable for hashCode and equals.
        this("", "", "", "");
    }

    public NotReadyReasonResp(String imageUrl, String contentHtml, String posBtnText, String jumpRouterInfo) {
        // Each check throws before any field is set, so no instance is ever built with a null
        // string.
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(contentHtml, "contentHtml");
        Intrinsics.checkNotNullParameter(posBtnText, "posBtnText");
        Intrinsics.checkNotNullParameter(jumpRouterInfo, "jumpRouterInfo");
        this.imageUrl = imageUrl;
        this.contentHtml = contentHtml;
        this.posBtnText = posBtnText;
        this.jumpRouterInfo = jumpRouterInfo;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The write order imageUrl, contentHtml, posBtnText, jumpRouterInfo must match the four
        // reads in createFromParcel.
        out.writeString(this.imageUrl);
        out.writeString(this.contentHtml);
        out.writeString(this.posBtnText);
        out.writeString(this.jumpRouterInfo);
    }

    public static final class NotReadyReasonRespCreator implements Parcelable.Creator<NotReadyReasonResp> {
        @Override // android.os.Parcelable.Creator
        public NotReadyReasonResp createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // readString returns what writeString stored, so the non-null strings written above
            // come back non-null and pass the constructor checks.
            return new NotReadyReasonResp(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public NotReadyReasonResp[] newArray(int i) {
            return new NotReadyReasonResp[i];
        }
    }
}
