/*
 * Pairs a voice URL with an int length and carries them as a Parcelable, URL first. Unlike the
 * other classes here it has no SerializedName keys, and both fields are public final.
 */
package cn.jalvatra.android.features.kingkong.me;

import android.os.Parcel;
import android.os.Parcelable;

import font.compat.StringBuilderAppender;

import kotlin.jvm.internal.Intrinsics;

public final class VoiceSloganInfo implements Parcelable {
    public static final Parcelable.Creator<VoiceSloganInfo> CREATOR = new Creator();
    public final String voiceUrl;
    public final int voiceTimeLength;

    public VoiceSloganInfo(String voiceUrl, int voiceTimeLength) {
        this.voiceUrl = voiceUrl;
        this.voiceTimeLength = voiceTimeLength;
    }

    @Override
    public final String toString() {
        return StringBuilderAppender.append(new StringBuilder("VoiceSloganInfo(voiceUrl=").append(voiceUrl)
                .append(", voiceTimeLength="), voiceTimeLength, ')');
    }

    public VoiceSloganInfo() {
        // Defaults to a null URL and a length of 0.
        this(null, 0);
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
        if (!(other instanceof VoiceSloganInfo)) {
            return false;
        }
        VoiceSloganInfo info = (VoiceSloganInfo) other;
        if (!Intrinsics.areEqual(voiceUrl, info.voiceUrl)) {
            return false;
        }
        return voiceTimeLength == info.voiceTimeLength;
    }

    @Override
    public final int hashCode() {
        // A null URL counts as 0. Integer.hashCode returns the length itself, so a null URL with a
        // length of 15 hashes to 0 times 31 plus 15, which is 15.
        int result = (voiceUrl == null ? 0 : voiceUrl.hashCode()) * 31;
        return Integer.hashCode(voiceTimeLength) + result;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The Creator reads back in this order, URL then length.
        out.writeString(voiceUrl);
        out.writeInt(voiceTimeLength);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // readString runs before readInt because arguments are evaluated left to right, which
            // matches the write order.
            return new VoiceSloganInfo(parcel.readString(), parcel.readInt());
        }

        @Override
        public final Object[] newArray(int size) {
            return new VoiceSloganInfo[size];
        }
    }
}
