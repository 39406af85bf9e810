/*
 * Carries the four strings of a profile response's task_reward_note block, keyed video_background,
 * voice_slogan, upload_photo and profile, mapped by SerializedName and passed between components
 * as a Parcelable. The strings move through the parcel in declaration order. equals and hashCode
 * handle null the same way in each slot, so a note read from a parcel that holds nulls still
 * compares and hashes without throwing.
 */
package cn.jalvatra.android.features.kingkong.me;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import font.compat.StringBuilderAppender;

import kotlin.jvm.internal.Intrinsics;

public final class TaskRewardsNote implements Parcelable {
    public static final Parcelable.Creator<TaskRewardsNote> CREATOR = new Creator();
    @SerializedName("video_background")
    private final String videoBackground;
    @SerializedName("voice_slogan")
    private final String voiceSlogan;
    @SerializedName("upload_photo")
    private final String uploadPhoto;
    @SerializedName("profile")
    private final String profile;

    public TaskRewardsNote(String videoBackground, String voiceSlogan, String uploadPhoto, String profile) {
        this.videoBackground = videoBackground;
        this.voiceSlogan = voiceSlogan;
        this.uploadPhoto = uploadPhoto;
        this.profile = profile;
    }

    @Override
    public final String toString() {
        // The labels videoBgRewards and profileComplete differ from the field names
        // videoBackground and profile, so log searches by field name will miss them; the last
        // value and the closing parenthesis are appended through StringBuilderAppender.
        return StringBuilderAppender.append(new StringBuilder("TaskRewardsNote(videoBgRewards=")
                .append(videoBackground).append(", voiceSlogan=").append(voiceSlogan).append(", uploadPhoto=")
                .append(uploadPhoto).append(", profileComplete="), profile, ')');
    }

    /**
     * The no-arg form fills every slot with an empty string rather than null, so such a note is
     * not equal to one whose fields are null.
     */
    public TaskRewardsNote() {
        this("", "", "", "");
    }

    public final String getProfile() {
        return profile;
    }

    public final String getUploadPhoto() {
        return uploadPhoto;
    }

    public final String getVideoBackground() {
        return videoBackground;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getVoiceSlogan() {
        return voiceSlogan;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TaskRewardsNote)) {
            return false;
        }
        TaskRewardsNote note = (TaskRewardsNote) other;
        // Intrinsics.areEqual is null-safe: two nulls are equal and null never equals a non-null
        // string, so missing text cannot throw here.
        if (!Intrinsics.areEqual(videoBackground, note.videoBackground)) {
            return false;
        }
        if (!Intrinsics.areEqual(voiceSlogan, note.voiceSlogan)) {
            return false;
        }
        if (!Intrinsics.areEqual(uploadPhoto, note.uploadPhoto)) {
            return false;
        }
        if (!Intrinsics.areEqual(profile, note.profile)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null string counts as 0, and the sum is multiplied by 31 after each of the first three
        // fields, in the same field order that equals uses.
        int result = (videoBackground == null ? 0 : videoBackground.hashCode()) * 31;
        result = (result + (voiceSlogan == null ? 0 : voiceSlogan.hashCode())) * 31;
        result = (result + (uploadPhoto == null ? 0 : uploadPhoto.hashCode())) * 31;
        return result + (profile != null ? profile.hashCode() : 0);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // writeString accepts null, so a missing value survives the round trip; createFromParcel
        // must read the strings in this same order.
        out.writeString(videoBackground);
        out.writeString(voiceSlogan);
        out.writeString(uploadPhoto);
        out.writeString(profile);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Arguments are evaluated left to right, so each readString lands in the constructor
            // slot it was written from.
            return new TaskRewardsNote(parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new TaskRewardsNote[size];
        }
    }
}
