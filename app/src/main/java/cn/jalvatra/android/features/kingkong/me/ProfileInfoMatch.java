/*
 * Holds the three on/off flags of a profile response's match_config block, mapped from JSON keys
 * by SerializedName and carried between Android components as a Parcelable. writeToParcel and the
 * Creator move the flags as ints in one fixed order, and equals and hashCode compare the same
 * three values.
 */
package cn.jalvatra.android.features.kingkong.me;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class ProfileInfoMatch implements Parcelable {
    /**
     * Android finds a Parcelable's Creator through a public static field named CREATOR, so this
     * field must keep its name and modifiers; the Creator reads back what writeToParcel writes.
     */
    public static final Parcelable.Creator<ProfileInfoMatch> CREATOR = new Creator();
    @SerializedName("video_switch")
    private final boolean videoSwitchOn;
    @SerializedName("voice_switch")
    private final boolean voiceSwitchOn;
    @SerializedName("poor_pop_recharge")
    private final boolean poorPopRecharge;

    public ProfileInfoMatch(boolean videoSwitchOn, boolean voiceSwitchOn, boolean poorPopRecharge) {
        this.videoSwitchOn = videoSwitchOn;
        this.voiceSwitchOn = voiceSwitchOn;
        this.poorPopRecharge = poorPopRecharge;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ProfileInfoMatch(videoSwitchOn=").append(videoSwitchOn)
                .append(", voiceSwitchOn=").append(voiceSwitchOn).append(", poorPopRecharge=").append(poorPopRecharge).append(')').toString();
    }

    /**
     * All three flags default to false.
     */
    public ProfileInfoMatch() {
        this(false, false, false);
    }

    public final boolean getPoorPopRecharge() {
        return poorPopRecharge;
    }

    public final boolean getVideoSwitchOn() {
        return videoSwitchOn;
    }

    public final boolean getVoiceSwitchOn() {
        return voiceSwitchOn;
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
        if (!(other instanceof ProfileInfoMatch)) {
            return false;
        }
        ProfileInfoMatch match = (ProfileInfoMatch) other;
        if (videoSwitchOn != match.videoSwitchOn) {
            return false;
        }
        if (voiceSwitchOn != match.voiceSwitchOn) {
            return false;
        }
        return poorPopRecharge == match.poorPopRecharge;
    }

    @Override
    public final int hashCode() {
        // Each flag adds 1 or 0, and the running sum is multiplied by 31 before the next flag. The
        // flags therefore weigh 961, 31 and 1: all true gives 31, then 992, then 993; only
        // videoSwitchOn set gives 961; all false gives 0.
        int videoHash = videoSwitchOn ? 1 : 0;
        int result = videoHash * 31;
        int voiceHash = voiceSwitchOn ? 1 : 0;
        result = (result + voiceHash) * 31;
        return result + (poorPopRecharge ? 1 : 0);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Booleans are written as the ints 1 or 0 in the order video, voice, poorPopRecharge, and
        // createFromParcel must read them in that same order.
        out.writeInt(videoSwitchOn ? 1 : 0);
        out.writeInt(voiceSwitchOn ? 1 : 0);
        out.writeInt(poorPopRecharge ? 1 : 0);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the three readInt calls fill video, voice
            // and poorPopRecharge in write order; any non-zero int reads as true.
            return new ProfileInfoMatch(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0);
        }

        @Override
        public final Object[] newArray(int size) {
            return new ProfileInfoMatch[size];
        }
    }
}
