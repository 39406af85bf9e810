/*
 * Holds one greeting message entry that Gson fills from the annotated JSON keys and that is passed
 * between Android components as a Parcelable. The Creator rebuilds an instance by reading values
 * in exactly the order writeToParcel writes them, and that order also matches the constructor's
 * parameters, so all three must change together. equals and hashCode cover the same ten fields in
 * the same order. The is* helpers turn the raw audit code and type string into flags for callers.
 */
package cn.jalvatra.android.features.setting.msgass;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class HelloMessageModel implements Parcelable {

    /**
     * Android looks up this static CREATOR field by name to unparcel the class; without it
     * instances cannot be read back from a Parcel or Bundle.
     */
    public static final Parcelable.Creator<HelloMessageModel> CREATOR = new Creator();

    /**
     * Audit code read by isPending (0), isPassed (1) and isRejected (-1); any other number makes
     * all three return false.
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
     * Compared exactly and case-sensitively with image, text and voice, so any other value makes
     * every is*Type method false. It must be non-null because hashCode calls msgType.hashCode
     * directly.
     */
    @SerializedName("msg_type")
    private final String msgType;

    @SerializedName("sn")
    private final int sn;

    /**
     * Filled from the constructor's timeTitle argument, which is null-checked there; hashCode
     * relies on it being non-null.
     */
    @SerializedName("time_range")
    private final String timeRange;

    @SerializedName("voice_time")
    private final int voiceTime;

    @SerializedName("voice_url")
    private final String voiceUrl;

    public static final class Creator implements Parcelable.Creator<HelloMessageModel> {
        @Override
        public final HelloMessageModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The arguments follow the constructor order (sn, id, timeRange, content, voiceUrl,
            // voiceTime, mini URL, full URL, audit code, type) and the write order in
            // writeToParcel. Java evaluates arguments left to right, so each read takes the next
            // value, and swapping two reads shifts every later field. A null timeRange or type
            // read back makes the constructor throw.
            return new HelloMessageModel(parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString());
        }

        @Override
        public final HelloMessageModel[] newArray(int size) {
            return new HelloMessageModel[size];
        }
    }

    /**
     * Only timeTitle and type are null-checked and throw when null; content and the URLs may be
     * null.
     */
    public HelloMessageModel(int sn, int messageId, String timeTitle, String content, String voiceUrl, int voiceTime, String imageMiniUrl, String imageFullUrl, int auditStatus, String type) {
        Intrinsics.checkNotNullParameter(timeTitle, "timeTitle");
        Intrinsics.checkNotNullParameter(type, "type");
        this.sn = sn;
        this.messageId = messageId;
        this.timeRange = timeTitle;
        this.content = content;
        this.voiceUrl = voiceUrl;
        this.voiceTime = voiceTime;
        this.imageMiniUrl = imageMiniUrl;
        this.imageFullUrl = imageFullUrl;
        this.auditStatus = auditStatus;
        this.msgType = type;
    }

    @Override
    public final int describeContents() {
        // Zero because no file descriptors are written to the Parcel.
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HelloMessageModel)) {
            return false;
        }
        HelloMessageModel helloMessageModel = (HelloMessageModel) other;
        if (this.sn != helloMessageModel.sn) {
            return false;
        }
        if (this.messageId != helloMessageModel.messageId) {
            return false;
        }
        // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals, so the
        // nullable strings need no separate null check.
        if (!Intrinsics.areEqual(this.timeRange, helloMessageModel.timeRange)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, helloMessageModel.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.voiceUrl, helloMessageModel.voiceUrl)) {
            return false;
        }
        if (this.voiceTime != helloMessageModel.voiceTime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageMiniUrl, helloMessageModel.imageMiniUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageFullUrl, helloMessageModel.imageFullUrl)) {
            return false;
        }
        if (this.auditStatus != helloMessageModel.auditStatus) {
            return false;
        }
        return Intrinsics.areEqual(this.msgType, helloMessageModel.msgType);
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

    public final String getTimeRange() {
        return this.timeRange;
    }

    public final int getVoiceTime() {
        return this.voiceTime;
    }

    public final String getVoiceUrl() {
        return this.voiceUrl;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with a multiplier of 31 in the same order as equals, counting null
        // strings as 0. For example, sn=1 and messageId=2 give (1*31+2)*31 = 1023 before
        // timeRange's hash is added. Integer.hashCode returns the int itself, and overflow simply
        // wraps.
        int hashUpToContent = ((((((Integer.hashCode(this.sn) * 31) + Integer.hashCode(this.messageId)) * 31) + this.timeRange.hashCode()) * 31) + (this.content == null ? 0 : this.content.hashCode())) * 31;
        String voiceUrl = this.voiceUrl;
        int hashUpToVoiceTime = (((hashUpToContent + (voiceUrl == null ? 0 : voiceUrl.hashCode())) * 31) + Integer.hashCode(this.voiceTime)) * 31;
        String imageMiniUrl = this.imageMiniUrl;
        int hashUpToMiniImage = (hashUpToVoiceTime + (imageMiniUrl == null ? 0 : imageMiniUrl.hashCode())) * 31;
        String imageFullUrl = this.imageFullUrl;
        return ((((hashUpToMiniImage + (imageFullUrl != null ? imageFullUrl.hashCode() : 0)) * 31) + Integer.hashCode(this.auditStatus)) * 31) + this.msgType.hashCode();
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
        return Intrinsics.areEqual(this.msgType, "text");
    }

    public final boolean isVoiceType() {
        return Intrinsics.areEqual(this.msgType, "voice");
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The write order must stay in step with the reads in Creator.createFromParcel.
        // writeString accepts null, so the nullable strings come back as null.
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.sn);
        out.writeInt(this.messageId);
        out.writeString(this.timeRange);
        out.writeString(this.content);
        out.writeString(this.voiceUrl);
        out.writeInt(this.voiceTime);
        out.writeString(this.imageMiniUrl);
        out.writeString(this.imageFullUrl);
        out.writeInt(this.auditStatus);
        out.writeString(this.msgType);
    }

    @Override
    public final String toString() {
        return "HelloMessageModel(sn=" + this.sn + ", id=" + this.messageId + ", timeTitle=" + this.timeRange + ", content=" + this.content + ", voiceUrl=" + this.voiceUrl + ", voiceTimeLength=" + this.voiceTime + ", imageUrlMini=" + this.imageMiniUrl + ", imageUrlFull=" + this.imageFullUrl + ", auditStatus=" + this.auditStatus + ", type=" + this.msgType + ')';
    }
}
