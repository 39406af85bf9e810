/*
 * Holds one mission entry read from JSON under the serialized names on its fields, and lets it
 * travel between Android components as a Parcelable. Equality, hashing and the parcel format all
 * cover the same seven fields. The parcel writer and the nested Creator must agree on one field
 * order: title, completion flag, reward text, button text, router value, description, reward
 * number.
 */
package cn.jalvatra.android.features.launcher.mission;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import font.compat.StringBuilderAppender;

import kotlin.jvm.internal.Intrinsics;

import app.raltetor.ViewModelStoreKt;

public final class MissionInfo implements Parcelable {
    /**
     * The Android framework looks this up when unparcelling, and it rebuilds instances through the
     * constructor, so the non-null checks also run on parcel input.
     */
    public static final Parcelable.Creator<MissionInfo> CREATOR = new Creator();
    @SerializedName("btn_text")
    private final String btnText;
    @SerializedName("btn_router")
    private final String jumpRouterInfo;
    @SerializedName("mission_desc")
    private final String desc;
    @SerializedName("is_complete")
    private final boolean isComplete;
    @SerializedName("reward_text")
    private final String rewardText;
    @SerializedName("reward_num")
    private final int rewardNum;
    @SerializedName("title")
    private final String title;

    /**
     * All five string arguments must be non-null, or the Intrinsics checks throw before any field
     * is set. The reward number has no range check, so zero or negative values are kept as given.
     * The parameters named rewards and rewardsNumber fill rewardText and rewardNum.
     */
    public MissionInfo(String title, boolean isComplete, String rewards, String btnText, String jumpRouterInfo, String desc, int rewardsNumber) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(rewards, "rewards");
        Intrinsics.checkNotNullParameter(btnText, "btnText");
        Intrinsics.checkNotNullParameter(jumpRouterInfo, "jumpRouterInfo");
        Intrinsics.checkNotNullParameter(desc, "desc");
        this.title = title;
        this.isComplete = isComplete;
        this.rewardText = rewards;
        this.btnText = btnText;
        this.jumpRouterInfo = jumpRouterInfo;
        this.desc = desc;
        this.rewardNum = rewardsNumber;
    }

    public final boolean isComplete() {
        return this.isComplete;
    }

    public final String getBtnText() {
        return this.btnText;
    }

    public final String getJumpRouterInfo() {
        return this.jumpRouterInfo;
    }

    public final String getRewardText() {
        return this.rewardText;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order that equals compares them, starting from title with
        // the flag added as 1 or 0, so equal missions hash alike; a new field must be added to
        // both methods.
        return Integer.hashCode(this.rewardNum) + ViewModelStoreKt.combineHash(this.desc, ViewModelStoreKt.combineHash(this.jumpRouterInfo, ViewModelStoreKt.combineHash(this.btnText, ViewModelStoreKt.combineHash(this.rewardText, ((this.title.hashCode() * 31) + (this.isComplete ? 1 : 0)) * 31, 31), 31), 31), 31);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MissionInfo)) {
            return false;
        }
        MissionInfo missionInfo = (MissionInfo) other;
        if (!Intrinsics.areEqual(this.title, missionInfo.title) || this.isComplete != missionInfo.isComplete || !Intrinsics.areEqual(this.rewardText, missionInfo.rewardText) || !Intrinsics.areEqual(this.btnText, missionInfo.btnText) || !Intrinsics.areEqual(this.jumpRouterInfo, missionInfo.jumpRouterInfo) || !Intrinsics.areEqual(this.desc, missionInfo.desc)) {
            return false;
        }
        return this.rewardNum == missionInfo.rewardNum;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MissionInfo(title=");
        sb.append(this.title);
        sb.append(", isComplete=");
        sb.append(this.isComplete);
        sb.append(", rewards=");
        sb.append(this.rewardText);
        sb.append(", btnText=");
        sb.append(this.btnText);
        sb.append(", jumpRouterInfo=");
        sb.append(this.jumpRouterInfo);
        sb.append(", desc=");
        sb.append(this.desc);
        sb.append(", rewardsNumber=");
        // The labels use the constructor's parameter names, so rewardText prints as rewards and
        // rewardNum prints as rewardsNumber.
        return StringBuilderAppender.appendIntAndClose(sb, this.rewardNum, ')');
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.title);
        // The flag travels as an int, 1 for true and 0 for false, and createFromParcel treats any
        // non-zero int as true.
        parcel.writeInt(this.isComplete ? 1 : 0);
        parcel.writeString(this.rewardText);
        parcel.writeString(this.btnText);
        parcel.writeString(this.jumpRouterInfo);
        parcel.writeString(this.desc);
        parcel.writeInt(this.rewardNum);
    }

    public static final class Creator implements Parcelable.Creator<MissionInfo> {
        @Override // android.os.Parcelable.Creator
        public final MissionInfo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates the arguments left to right, so each read lines up with the matching
            // write in writeToParcel; reordering the arguments would shift every later value. A
            // null string read here makes the constructor throw.
            return new MissionInfo(parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt());
        }

        @Override // android.os.Parcelable.Creator
        public final MissionInfo[] newArray(int size) {
            return new MissionInfo[size];
        }
    }

    public final int getRewardNum() {
        return this.rewardNum;
    }
}
