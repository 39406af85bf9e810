/*
 * Holds one call record as parsed from JSON by Gson: the other user, duration and time text, a
 * coin count, whether it was a video call, an end status code and reason, and the callIsMe flag.
 * The constructor rejects null for the user and for all three strings, which lets hashCode call
 * their hashCode without null checks. Parceling is written by hand, with writeToParcel and
 * Creator.createFromParcel walking the fields in the same order.
 */
package cn.jalvatra.android.features.kingkong.chat.callrecord;

import android.os.Parcel;
import android.os.Parcelable;

import cn.jalvatra.android.api.user.UserInfo;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import pb.chat.ChatCallStatus;

public final class CallRecord implements Parcelable {

	@SerializedName("id")
	private final int id;
	@SerializedName("user_info")
	private final UserInfo userInfo;
	@SerializedName("time_desc")
	private final String durationDesc;
	@SerializedName("time")
	private final String time;
	@SerializedName("coin")
	private final int coin;
	@SerializedName("is_video")
	private final boolean isVideo;
	/**
	 * endStatus is kept as a raw int, and getCallStatus turns it into a ChatCallStatus on every
	 * call.
	 */
	@SerializedName("end_status")
	private final int endStatus;
	@SerializedName("end_reason")
	private final String endReason;
	@SerializedName("call_is_me")
	private final boolean callIsMe;

	public static final Parcelable.Creator<CallRecord> CREATOR = new Creator();

	public static final class Creator implements Parcelable.Creator<CallRecord> {

		@Override
		public CallRecord createFromParcel(Parcel parcel) {
			Intrinsics.checkNotNullParameter(parcel, "parcel");
			// Reads must follow the write order exactly: id, user, duration text, time, coin,
			// video flag as int, end status, end reason, then the caller flag as int. A null
			// string read back fails the constructor's non-null check.
			return new CallRecord(parcel.readInt(), UserInfo.CREATOR.createFromParcel(parcel),
					parcel.readString(), parcel.readString(), parcel.readInt(),
					parcel.readInt() != 0, parcel.readInt(), parcel.readString(),
					parcel.readInt() != 0);
		}

		@Override
		public CallRecord[] newArray(int size) {
			return new CallRecord[size];
		}
	}

	public CallRecord(int id, UserInfo userInfo, String durationDesc, String time, int coin,
					  boolean isVideo, int endStatus, String endReason, boolean callIsMe) {
		Intrinsics.checkNotNullParameter(userInfo, "userInfo");
		Intrinsics.checkNotNullParameter(durationDesc, "durationDesc");
		Intrinsics.checkNotNullParameter(time, "time");
		Intrinsics.checkNotNullParameter(endReason, "callEndReason");
		this.id = id;
		this.userInfo = userInfo;
		this.durationDesc = durationDesc;
		this.time = time;
		this.coin = coin;
		this.isVideo = isVideo;
		this.endStatus = endStatus;
		this.endReason = endReason;
		this.callIsMe = callIsMe;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof CallRecord)) {
			return false;
		}
		CallRecord callRecord = (CallRecord) obj;
		// Equality covers every field, so two records with the same id but different text are not
		// equal.
		return this.id == callRecord.id && Intrinsics.areEqual(this.userInfo, callRecord.userInfo) && Intrinsics.areEqual(this.durationDesc, callRecord.durationDesc) && Intrinsics.areEqual(this.time, callRecord.time) && this.coin == callRecord.coin && this.isVideo == callRecord.isVideo && this.endStatus == callRecord.endStatus && Intrinsics.areEqual(this.endReason, callRecord.endReason) && this.callIsMe == callRecord.callIsMe;
	}

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * protobuf's forNumber returns null for a number it does not know. Callers must handle a null
     * status.
     */
    // The record's fields under the names the call-detail list reads them by.

    public UserInfo getUser() {
        return userInfo;
    }

    public String getCallTime() {
        return time;
    }

    public int getDiamonds() {
        return coin;
    }

    public String getDuration() {
        return durationDesc;
    }

    public ChatCallStatus getCallStatus() {
		return ChatCallStatus.forNumber(this.endStatus);
	}

	public boolean getCallIsMe() {
		return this.callIsMe;
	}

	public String getEndReason() {
		return this.endReason;
	}

	/**
	 * These plain getters return the same fields as the aliases above: getDurationDesc matches
	 * getDuration, getCoin matches getDiamonds, getUserInfo matches getUser and getTime matches
	 * getCallTime.
	 */
	public String getDurationDesc() {
		return this.durationDesc;
	}

	public int getCoin() {
		return this.coin;
	}

	public int getId() {
		return this.id;
	}

	public UserInfo getUserInfo() {
		return this.userInfo;
	}

	public String getTime() {
		return this.time;
	}

	public boolean getIsVideo() {
		return this.isVideo;
	}

	@Override
	public int hashCode() {
		// Uses the 31-multiplier chain over all nine fields, with booleans as 1 or 0. The
		// reference fields are dereferenced directly because the constructor guarantees they are
		// non-null.
		return (((((((((((((((Integer.hashCode(this.id) * 31) + this.userInfo.hashCode()) * 31) + this.durationDesc.hashCode()) * 31) + this.time.hashCode()) * 31) + Integer.hashCode(this.coin)) * 31) + (this.isVideo ? 1 : 0)) * 31) + Integer.hashCode(this.endStatus)) * 31) + this.endReason.hashCode()) * 31) + (this.callIsMe ? 1 : 0);
	}

	public String toString() {
		return "CallRecord(id=" + this.id + ", userInfo=" + this.userInfo + ", durationDesc=" + this.durationDesc + ", time=" + this.time + ", coins=" + this.coin + ", isVideo=" + this.isVideo + ", callEndStatus=" + this.endStatus + ", callEndReason=" + this.endReason + ", callIsMe=" + this.callIsMe + ')';
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		Intrinsics.checkNotNullParameter(parcel, "out");
		parcel.writeInt(this.id);
		// The user is written inline through its own writeToParcel with no null marker, which
		// matches the unconditional createFromParcel on read.
		this.userInfo.writeToParcel(parcel, flags);
		parcel.writeString(this.durationDesc);
		parcel.writeString(this.time);
		parcel.writeInt(this.coin);
		parcel.writeInt(this.isVideo ? 1 : 0);
		parcel.writeInt(this.endStatus);
		parcel.writeString(this.endReason);
		parcel.writeInt(this.callIsMe ? 1 : 0);
	}

}
