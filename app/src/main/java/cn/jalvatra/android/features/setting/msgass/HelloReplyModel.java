/*
 * Holds one reply entry that Gson fills from the annotated JSON keys and that is passed around as
 * a Parcelable. Fields go into a Parcel in a fixed order, which the Creator reads back in the
 * constructor's parameter order, so writeToParcel, createFromParcel and the constructor signature
 * must change together. equals and hashCode compare all nine fields. The is* helpers map the audit
 * code and the type string to flags that ReplyListController uses to choose and decorate a row.
 */
package cn.jalvatra.android.features.setting.msgass;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class HelloReplyModel implements Parcelable {

    public static final Parcelable.Creator<HelloReplyModel> CREATOR = new Creator();

    /**
     * Audit code read by isPending (0), isPassed (1) and isRejected (-1); any other number makes
     * all three false.
     */
    @SerializedName("audit_status")
    private final int auditStatus;

    @SerializedName("content")
    private final String content;

    @SerializedName("image_full_url")
    private final String imageFullUrl;

    @SerializedName("image_mini_url")
    private final String imageMiniUrl;

    @SerializedName("id")
    private final int messageId;

    /**
     * Compared exactly with image, text or voice. It must be non-null because hashCode calls
     * msgType.hashCode without a check.
     */
    @SerializedName("msg_type")
    private final String msgType;

    @SerializedName("sn")
    private final int sn;

    @SerializedName("voice_time")
    private final int voiceTime;

    @SerializedName("voice_url")
    private final String voiceUrl;

    public static final class Creator implements Parcelable.Creator<HelloReplyModel> {
        @Override
        public final HelloReplyModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The reads follow writeToParcel's order: sn, id, content, type, voiceUrl, voiceTime,
            // mini URL, full URL, audit code. Here type is the fourth argument, unlike
            // HelloMessageModel, where it comes last. A null type read back makes the constructor
            // throw.
            return new HelloReplyModel(parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt());
        }

        @Override
        public final HelloReplyModel[] newArray(int size) {
            return new HelloReplyModel[size];
        }
    }

    /**
     * Only type is null-checked; content and the URLs may be null, and ReplyListController
     * substitutes placeholders for them.
     */
    public HelloReplyModel(int sn, int messageId, String content, String type, String voiceUrl, int voiceTime, String imageMiniUrl, String imageFullUrl, int auditStatus) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.sn = sn;
        this.messageId = messageId;
        this.content = content;
        this.msgType = type;
        this.voiceUrl = voiceUrl;
        this.voiceTime = voiceTime;
        this.imageMiniUrl = imageMiniUrl;
        this.imageFullUrl = imageFullUrl;
        this.auditStatus = auditStatus;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HelloReplyModel)) {
            return false;
        }
        HelloReplyModel helloReplyModel = (HelloReplyModel) other;
        if (this.sn != helloReplyModel.sn) {
            return false;
        }
        if (this.messageId != helloReplyModel.messageId) {
            return false;
        }
        // areEqual is null-safe: two null contents count as equal.
        if (!Intrinsics.areEqual(this.content, helloReplyModel.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.msgType, helloReplyModel.msgType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.voiceUrl, helloReplyModel.voiceUrl)) {
            return false;
        }
        if (this.voiceTime != helloReplyModel.voiceTime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageMiniUrl, helloReplyModel.imageMiniUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageFullUrl, helloReplyModel.imageFullUrl)) {
            return false;
        }
        return this.auditStatus == helloReplyModel.auditStatus;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getImageFullUrl() {
        return this.imageFullUrl;
    }

    public final String getImageMiniUrl() {
        return this.imageMiniUrl;
    }

    public final int getSn() {
        return this.sn;
    }

    public final int getVoiceTime() {
        return this.voiceTime;
    }

    public final String getVoiceUrl() {
        return this.voiceUrl;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with a multiplier of 31 in the same order as equals, with nulls hashing
        // to 0. For example, sn=0, messageId=5 and content=null give ((0*31+5)*31+0)*31 = 4805
        // before the type hash is added.
        int hashUpToContent = ((((Integer.hashCode(this.sn) * 31) + Integer.hashCode(this.messageId)) * 31) + (this.content == null ? 0 : this.content.hashCode())) * 31;
        int typeHash = this.msgType.hashCode();
        String voiceUrl = this.voiceUrl;
        int hashUpToVoiceUrl = (((hashUpToContent + typeHash) * 31) + (voiceUrl == null ? 0 : voiceUrl.hashCode())) * 31;
        int voiceTimeHash = Integer.hashCode(this.voiceTime);
        String imageMiniUrl = this.imageMiniUrl;
        int hashUpToMiniImage = (((hashUpToVoiceUrl + voiceTimeHash) * 31) + (imageMiniUrl == null ? 0 : imageMiniUrl.hashCode())) * 31;
        String imageFullUrl = this.imageFullUrl;
        return ((hashUpToMiniImage + (imageFullUrl != null ? imageFullUrl.hashCode() : 0)) * 31) + Integer.hashCode(this.auditStatus);
    }

    public final boolean isPending() {
        return this.auditStatus == 0;
    }

    public final boolean isImageType() {
        return Intrinsics.areEqual(this.msgType, "image");
    }

    public final boolean isPassed() {
        return this.auditStatus == 1;
    }

    public final boolean isRejected() {
        return this.auditStatus == -1;
    }

    public final boolean isTextType() {
        // The match is case-sensitive, so a type of Text or TEXT is not treated as text.
        return Intrinsics.areEqual(this.msgType, "text");
    }

    public final boolean isVoiceType() {
        return Intrinsics.areEqual(this.msgType, "voice");
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Must stay in step with createFromParcel's read order; nullable strings are written as
        // null and read back as null.
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.sn);
        out.writeInt(this.messageId);
        out.writeString(this.content);
        out.writeString(this.msgType);
        out.writeString(this.voiceUrl);
        out.writeInt(this.voiceTime);
        out.writeString(this.imageMiniUrl);
        out.writeString(this.imageFullUrl);
        out.writeInt(this.auditStatus);
    }

    @Override
    public final String toString() {
        return "HelloReplyModel(sn=" + this.sn + ", id=" + this.messageId + ", content=" + this.content + ", type=" + this.msgType + ", voiceUrl=" + this.voiceUrl + ", voiceTimeLength=" + this.voiceTime + ", imageUrlMiniUrl=" + this.imageMiniUrl + ", imageUrlFullUrl=" + this.imageFullUrl + ", auditStatus=" + this.auditStatus + ')';
    }
}
