/*
 * Groups the audit state of six profile items as AuthItemInfo: alipay, name, voice slogan, avatar,
 * avatar auth and nickname. A seventh field holds a VideoAuthInfo for the video background. Any of
 * the seven may be null. Instances are immutable, and equality and hash cover all seven fields. In
 * the Parcel form, writeToParcel and AuthStatusInfoCreator use one fixed order and put a 0/1
 * presence marker before each field.
 */
package cn.jalvatra.android.features.kingkong.me;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AuthStatusInfo implements Parcelable {
    public static final Parcelable.Creator<AuthStatusInfo> CREATOR = new AuthStatusInfoCreator();
    /**
     * Field order here differs from the constructor and parcel order, which is alipay, name,
     * voiceSlogan, avatar, avatarAuth, nickname, videoBackground.
     */
    @SerializedName("alipay")
    private final AuthItemInfo alipay;
    @SerializedName("avatar")
    private final AuthItemInfo avatar;
    @SerializedName("avatar_auth")
    private final AuthItemInfo avatarAuth;
    @SerializedName("name")
    private final AuthItemInfo name;
    @SerializedName("nickname")
    private final AuthItemInfo nickname;
    @SerializedName("video_background")
    private final VideoAuthInfo videoBackground;
    @SerializedName("voice_slogan")
    private final AuthItemInfo voiceSlogan;

    public int describeContents() {
        return 0;
    }

    /**
     * Arguments are positional, and the first six share one type, so two swapped arguments still
     * compile but store items under the wrong key. The order is alipay, name, voiceSlogan, avatar,
     * avatarAuth, nickname, then videoBackground.
     */
    public AuthStatusInfo(AuthItemInfo authItemInfo, AuthItemInfo authItemInfo2, AuthItemInfo authItemInfo3, AuthItemInfo authItemInfo4, AuthItemInfo authItemInfo5, AuthItemInfo authItemInfo6, VideoAuthInfo videoAuthInfo) {
        this.alipay = authItemInfo;
        this.name = authItemInfo2;
        this.voiceSlogan = authItemInfo3;
        this.avatar = authItemInfo4;
        this.avatarAuth = authItemInfo5;
        this.nickname = authItemInfo6;
        this.videoBackground = videoAuthInfo;
    }

    public final AuthItemInfo getAlipay() {
        return this.alipay;
    }

    public final AuthItemInfo getName() {
        return this.name;
    }

    public final AuthItemInfo getVoiceSlogan() {
        return this.voiceSlogan;
    }

    public final AuthItemInfo getAvatar() {
        return this.avatar;
    }

    public final VideoAuthInfo getVideoBackground() {
        return this.videoBackground;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthStatusInfo)) {
            return false;
        }
        AuthStatusInfo authStatusInfo = (AuthStatusInfo) obj;
        // Each field is compared with Intrinsics.areEqual, which handles null. Two instances with
        // nulls in the same slots and equal items elsewhere are equal.
        return Intrinsics.areEqual(this.alipay, authStatusInfo.alipay) && Intrinsics.areEqual(this.name, authStatusInfo.name) && Intrinsics.areEqual(this.voiceSlogan, authStatusInfo.voiceSlogan) && Intrinsics.areEqual(this.avatar, authStatusInfo.avatar) && Intrinsics.areEqual(this.avatarAuth, authStatusInfo.avatarAuth) && Intrinsics.areEqual(this.nickname, authStatusInfo.nickname) && Intrinsics.areEqual(this.videoBackground, authStatusInfo.videoBackground);
    }

    /**
     * A 31-multiplier fold in constructor order, with null as 0; when all seven fields are null
     * the result is 0.
     */
    public int hashCode() {
        AuthItemInfo authItemInfo = this.alipay;
        int i = 0;
        int hashCode = (authItemInfo == null ? 0 : authItemInfo.hashCode()) * 31;
        AuthItemInfo authItemInfo2 = this.name;
        int hashCode2 = (hashCode + (authItemInfo2 == null ? 0 : authItemInfo2.hashCode())) * 31;
        AuthItemInfo authItemInfo3 = this.voiceSlogan;
        int hashCode3 = (hashCode2 + (authItemInfo3 == null ? 0 : authItemInfo3.hashCode())) * 31;
        AuthItemInfo authItemInfo4 = this.avatar;
        int hashCode4 = (hashCode3 + (authItemInfo4 == null ? 0 : authItemInfo4.hashCode())) * 31;
        AuthItemInfo authItemInfo5 = this.avatarAuth;
        int hashCode5 = (hashCode4 + (authItemInfo5 == null ? 0 : authItemInfo5.hashCode())) * 31;
        AuthItemInfo authItemInfo6 = this.nickname;
        int hashCode6 = (hashCode5 + (authItemInfo6 == null ? 0 : authItemInfo6.hashCode())) * 31;
        VideoAuthInfo videoAuthInfo = this.videoBackground;
        if (videoAuthInfo != null) {
            i = videoAuthInfo.hashCode();
        }
        return hashCode6 + i;
    }

    public String toString() {
        // The last field is labelled videoBg in this text, not videoBackground.
        return "AuthStatusInfo(alipay=" + this.alipay + ", name=" + this.name + ", voiceSlogan=" + this.voiceSlogan + ", avatar=" + this.avatar + ", avatarAuth=" + this.avatarAuth + ", nickname=" + this.nickname + ", videoBg=" + this.videoBackground + ')';
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int i) {
        // Each field is written as 0 when null, or as 1 followed by the item's own data. A present
        // AuthItemInfo therefore takes four ints: the marker plus its three values.
        Intrinsics.checkNotNullParameter(out, "out");
        AuthItemInfo authItemInfo = this.alipay;
        if (authItemInfo == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            authItemInfo.writeToParcel(out, i);
        }
        AuthItemInfo authItemInfo2 = this.name;
        if (authItemInfo2 == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            authItemInfo2.writeToParcel(out, i);
        }
        AuthItemInfo authItemInfo3 = this.voiceSlogan;
        if (authItemInfo3 == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            authItemInfo3.writeToParcel(out, i);
        }
        AuthItemInfo authItemInfo4 = this.avatar;
        if (authItemInfo4 == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            authItemInfo4.writeToParcel(out, i);
        }
        AuthItemInfo authItemInfo5 = this.avatarAuth;
        if (authItemInfo5 == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            authItemInfo5.writeToParcel(out, i);
        }
        AuthItemInfo authItemInfo6 = this.nickname;
        if (authItemInfo6 == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            authItemInfo6.writeToParcel(out, i);
        }
        // The video field goes last and is written by VideoAuthInfo itself, so its layout is set
        // by that class.
        VideoAuthInfo videoAuthInfo = this.videoBackground;
        if (videoAuthInfo == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            videoAuthInfo.writeToParcel(out, i);
        }
    }

    public static final class AuthStatusInfoCreator implements Parcelable.Creator<AuthStatusInfo> {
        @Override // android.os.Parcelable.Creator
        public AuthStatusInfo createFromParcel(Parcel parcel) {
            AuthItemInfo authItemInfo;
            AuthItemInfo authItemInfo2;
            AuthItemInfo authItemInfo3;
            AuthItemInfo authItemInfo4;
            AuthItemInfo authItemInfo5;
            AuthItemInfo authItemInfo6;
            VideoAuthInfo videoAuthInfo;
            // Reads the seven marker/item pairs in exactly the write order. A 0 leaves that slot
            // null, and any other value reads a full item. Adding, removing or moving a field on
            // only one side shifts every later read.
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            if (parcel.readInt() == 0) {
                authItemInfo = null;
            } else {
                authItemInfo = AuthItemInfo.CREATOR.createFromParcel(parcel);
            }
            if (parcel.readInt() == 0) {
                authItemInfo2 = null;
            } else {
                authItemInfo2 = AuthItemInfo.CREATOR.createFromParcel(parcel);
            }
            if (parcel.readInt() == 0) {
                authItemInfo3 = null;
            } else {
                authItemInfo3 = AuthItemInfo.CREATOR.createFromParcel(parcel);
            }
            if (parcel.readInt() == 0) {
                authItemInfo4 = null;
            } else {
                authItemInfo4 = AuthItemInfo.CREATOR.createFromParcel(parcel);
            }
            if (parcel.readInt() == 0) {
                authItemInfo5 = null;
            } else {
                authItemInfo5 = AuthItemInfo.CREATOR.createFromParcel(parcel);
            }
            if (parcel.readInt() == 0) {
                authItemInfo6 = null;
            } else {
                authItemInfo6 = AuthItemInfo.CREATOR.createFromParcel(parcel);
            }
            if (parcel.readInt() == 0) {
                videoAuthInfo = null;
            } else {
                videoAuthInfo = VideoAuthInfo.CREATOR.createFromParcel(parcel);
            }
            // The locals are already in constructor order, so each item returns to its own slot.
            return new AuthStatusInfo(authItemInfo, authItemInfo2, authItemInfo3, authItemInfo4, authItemInfo5, authItemInfo6, videoAuthInfo);
        }

        @Override // android.os.Parcelable.Creator
        public AuthStatusInfo[] newArray(int i) {
            return new AuthStatusInfo[i];
        }
    }
}
