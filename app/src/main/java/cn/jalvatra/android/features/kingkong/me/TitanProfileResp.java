/*
 * Holds a profile response: nested user data, photo and interest lists, like and friend counts,
 * activity and register status, audit info, readiness, and the TaskRewardsNote and
 * ProfileInfoMatch blocks, mapped from JSON keys by SerializedName. The object travels between
 * Android components as a Parcelable. writeToParcel lays the fields out in declaration order, and
 * Creator.createFromParcel reads the same sequence back and hands it to the constructor, so the
 * two methods must change together. equals, hashCode and toString cover every field.
 */
package cn.jalvatra.android.features.kingkong.me;

import android.os.Parcel;
import android.os.Parcelable;

import cn.jalvatra.android.api.profile.Hobby;
import cn.jalvatra.android.api.user.PhotoInfo;
import cn.jalvatra.android.api.user.StrategyInfo;
import cn.jalvatra.android.api.user.UserInfoRich;
import cn.jalvatra.android.api.user.UserProps;

import com.google.gson.annotations.SerializedName;

import app.account.HashUtils;
import app.account.ParcelListWriter;
import app.solver.UrlSchemes;
import app.raltetor.ViewModelStoreKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TitanProfileResp implements Parcelable {
    public static final Parcelable.Creator<TitanProfileResp> CREATOR = new Creator();
    /**
     * userInfo, props, strategy and authStatusInfo are dereferenced without null checks in
     * hashCode and writeToParcel, and are read back with no presence flag, so they must be
     * non-null whenever those methods run.
     */
    @SerializedName("user_info")
    private final UserInfoRich userInfo;
    @SerializedName("photo_list")
    private final List<PhotoInfo> photoList;
    @SerializedName("like_num")
    private final int likeNum;
    @SerializedName("like_me_num")
    private final int likeMeNum;
    @SerializedName("friend_num")
    private final int friendNum;
    @SerializedName("props")
    private final UserProps props;
    @SerializedName("strategy")
    private final StrategyInfo strategy;
    @SerializedName("interest_list_for_edit")
    private final List<Hobby> interestListForEdit;
    /**
     * activeStatus and registerStepStatus are raw ints, and only the value 2 is given a meaning
     * here, through isActive and isRegisterStepFinished.
     */
    @SerializedName("active_status")
    private final int activeStatus;
    @SerializedName("register_step_type")
    private final String registerStepType;
    @SerializedName("register_step_status")
    private final int registerStepStatus;
    @SerializedName("audit_status_info")
    private final AuthStatusInfo authStatusInfo;
    @SerializedName("is_ready")
    private final boolean isReady;
    @SerializedName("not_ready_reason")
    private final NotReadyReasonResp notReadyReason;
    @SerializedName("task_reward_note")
    private final TaskRewardsNote taskRewardNote;
    @SerializedName("match_config")
    private final ProfileInfoMatch matchConfig;

    /**
     * Both lists are taken as ArrayList but stored as List; a null list stays null and is written
     * with a 0 flag.
     */
    public TitanProfileResp(UserInfoRich userInfo, ArrayList<PhotoInfo> photoList, int likeNum, int likeMeNum,
            int friendNum, UserProps props, StrategyInfo strategy, ArrayList<Hobby> interestListForEdit,
            int activeStatus, String registerStepType, int registerStepStatus, AuthStatusInfo authStatusInfo,
            boolean isReady, NotReadyReasonResp notReadyReason, TaskRewardsNote taskRewardNote,
            ProfileInfoMatch matchConfig) {
        this.userInfo = userInfo;
        this.photoList = photoList;
        this.likeNum = likeNum;
        this.likeMeNum = likeMeNum;
        this.friendNum = friendNum;
        this.props = props;
        this.strategy = strategy;
        this.interestListForEdit = interestListForEdit;
        this.activeStatus = activeStatus;
        this.registerStepType = registerStepType;
        this.registerStepStatus = registerStepStatus;
        this.authStatusInfo = authStatusInfo;
        this.isReady = isReady;
        this.notReadyReason = notReadyReason;
        this.taskRewardNote = taskRewardNote;
        this.matchConfig = matchConfig;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the same order that equals checks them. In the inline steps the
        // field's hash is added to the running value and the sum is multiplied by 31. Int and
        // string fields are instead passed to helpers together with the running value and the
        // multiplier 31.
        int result = userInfo.hashCode() * 31;
        // The lists and the last three objects count as 0 when null, so two responses that both
        // lack a list still hash alike.
        result = (result + (photoList == null ? 0 : photoList.hashCode())) * 31;
        result = HashUtils.addIntHash(likeNum, result, 31);
        result = HashUtils.addIntHash(likeMeNum, result, 31);
        result = HashUtils.addIntHash(friendNum, result, 31);
        result = (props.hashCode() + result) * 31;
        result = (strategy.hashCode() + result) * 31;
        result = (result + (interestListForEdit == null ? 0 : interestListForEdit.hashCode())) * 31;
        result = HashUtils.addIntHash(activeStatus, result, 31);
        result = ViewModelStoreKt.addStringHash(registerStepType, result, 31);
        result = HashUtils.addIntHash(registerStepStatus, result, 31);
        result = (authStatusInfo.hashCode() + result) * 31;
        // isReady contributes 1 or 0.
        result = (result + (isReady ? 1 : 0)) * 31;
        result = (result + (notReadyReason == null ? 0 : notReadyReason.hashCode())) * 31;
        result = (result + (taskRewardNote == null ? 0 : taskRewardNote.hashCode())) * 31;
        // matchConfig is the last field, and its hash is added without a trailing multiplication.
        return result + (matchConfig != null ? matchConfig.hashCode() : 0);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // userInfo goes first with no presence flag, so createFromParcel reads it straight away
        // through UserInfoRich.CREATOR.
        userInfo.writeToParcel(out, flags);
        // Nullable values are preceded by a presence flag
        if (photoList == null) {
            out.writeInt(0);
        } else {
            // The reader expects a non-zero flag, then the item count, then each PhotoInfo in list
            // order. beginList receives 1 and the list, and the iterator it returns drives the
            // per-item writes, so its output must keep that layout.
            Iterator iterator = ParcelListWriter.beginList(out, 1, photoList);
            while (iterator.hasNext()) {
                ((PhotoInfo) iterator.next()).writeToParcel(out, flags);
            }
        }
        // The three counts directly follow the photo list; adding or moving a write here without
        // the matching read in createFromParcel shifts every later field.
        out.writeInt(likeNum);
        out.writeInt(likeMeNum);
        out.writeInt(friendNum);
        props.writeToParcel(out, flags);
        strategy.writeToParcel(out, flags);
        // Uses the same flag-then-count layout as the photo list, with each Hobby writing itself.
        if (interestListForEdit == null) {
            out.writeInt(0);
        } else {
            Iterator iterator = ParcelListWriter.beginList(out, 1, interestListForEdit);
            while (iterator.hasNext()) {
                ((Hobby) iterator.next()).writeToParcel(out, flags);
            }
        }
        out.writeInt(activeStatus);
        // writeString accepts null, so registerStepType needs no presence flag.
        out.writeString(registerStepType);
        out.writeInt(registerStepStatus);
        authStatusInfo.writeToParcel(out, flags);
        // Written as 1 or 0; the reader takes any non-zero int as true.
        out.writeInt(isReady ? 1 : 0);
        // Each of the three trailing objects gets its own 0 or 1 flag before its data, and
        // createFromParcel checks the flags in this order.
        if (notReadyReason == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            notReadyReason.writeToParcel(out, flags);
        }
        if (taskRewardNote == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            taskRewardNote.writeToParcel(out, flags);
        }
        if (matchConfig == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            matchConfig.writeToParcel(out, flags);
        }
    }

    public final AuthStatusInfo getAuthStatusInfo() {
        return authStatusInfo;
    }

    public final int getFriendNum() {
        return friendNum;
    }

    public final List<Hobby> getInterestListForEdit() {
        return interestListForEdit;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final int getLikeMeNum() {
        return likeMeNum;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TitanProfileResp)) {
            return false;
        }
        TitanProfileResp resp = (TitanProfileResp) other;
        if (!Intrinsics.areEqual(userInfo, resp.userInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(photoList, resp.photoList)) {
            return false;
        }
        if (likeNum != resp.likeNum) {
            return false;
        }
        if (likeMeNum != resp.likeMeNum) {
            return false;
        }
        if (friendNum != resp.friendNum) {
            return false;
        }
        if (!Intrinsics.areEqual(props, resp.props)) {
            return false;
        }
        if (!Intrinsics.areEqual(strategy, resp.strategy)) {
            return false;
        }
        if (!Intrinsics.areEqual(interestListForEdit, resp.interestListForEdit)) {
            return false;
        }
        if (activeStatus != resp.activeStatus) {
            return false;
        }
        if (!Intrinsics.areEqual(registerStepType, resp.registerStepType)) {
            return false;
        }
        if (registerStepStatus != resp.registerStepStatus) {
            return false;
        }
        if (!Intrinsics.areEqual(authStatusInfo, resp.authStatusInfo)) {
            return false;
        }
        if (isReady != resp.isReady) {
            return false;
        }
        if (!Intrinsics.areEqual(notReadyReason, resp.notReadyReason)) {
            return false;
        }
        if (!Intrinsics.areEqual(taskRewardNote, resp.taskRewardNote)) {
            return false;
        }
        if (!Intrinsics.areEqual(matchConfig, resp.matchConfig)) {
            return false;
        }
        return true;
    }

    public final int getLikeNum() {
        return likeNum;
    }

    public final ProfileInfoMatch getMatchConfig() {
        return matchConfig;
    }

    public final List<PhotoInfo> getPhotoList() {
        return photoList;
    }

    public final UserProps getProps() {
        return props;
    }

    public final StrategyInfo getStrategy() {
        return strategy;
    }

    public final TaskRewardsNote getTaskRewardNote() {
        return taskRewardNote;
    }

    public final UserInfoRich getUserInfo() {
        return userInfo;
    }

    /**
     * True only when activeStatus is 2; every other value counts as not active.
     */
    public final boolean isActive() {
        return activeStatus == 2;
    }

    /**
     * Applies the same test to registerStepStatus: only 2 means finished.
     */
    public final boolean isRegisterStepFinished() {
        return registerStepStatus == 2;
    }

    @Override
    public final String toString() {
        // Some labels differ from the field names: hobbiesEdit is interestListForEdit,
        // isReadyToUseApp is isReady and taskRewardsNote is taskRewardNote.
        return "TitanProfileResp(userInfo=" + userInfo + ", photoList=" + photoList + ", likeNum=" + likeNum
                + ", likeMeNum=" + likeMeNum + ", friendNum=" + friendNum + ", props=" + props + ", strategy="
                + strategy + ", hobbiesEdit=" + interestListForEdit + ", activeStatus=" + activeStatus
                + ", registerStepType=" + registerStepType + ", registerStepStatus=" + registerStepStatus
                + ", authStatusInfo=" + authStatusInfo + ", isReadyToUseApp=" + isReady + ", notReadyReason="
                + notReadyReason + ", taskRewardsNote=" + taskRewardNote + ", matchConfig=" + matchConfig + ")";
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Reads must follow the order of writeToParcel exactly.
            UserInfoRich userInfo = UserInfoRich.CREATOR.createFromParcel(parcel);
            // A flag of 0 means the list was null; any other value means a count follows.
            int hasPhotos = parcel.readInt();
            ArrayList<PhotoInfo> photoList;
            if (hasPhotos == 0) {
                photoList = null;
            } else {
                // A negative count makes the ArrayList constructor throw IllegalArgumentException;
                // a count of zero skips the loop and yields an empty list.
                int photoCount = parcel.readInt();
                photoList = new ArrayList<>(photoCount);
                // The loop body is empty. Each step passes PhotoInfo.CREATOR, the parcel, the
                // list, the counter i and a step of 1 to UrlSchemes.readItem, and its return value
                // becomes the new i. The loop ends once i equals photoCount.
                for (int i = 0; i != photoCount; i = UrlSchemes.readItem(PhotoInfo.CREATOR, parcel, photoList, i, 1)) {}
            }
            int likeNum = parcel.readInt();
            int likeMeNum = parcel.readInt();
            int friendNum = parcel.readInt();
            UserProps props = UserProps.CREATOR.createFromParcel(parcel);
            StrategyInfo strategy = StrategyInfo.CREATOR.createFromParcel(parcel);
            ArrayList<Hobby> interestList;
            // Reads the interest list with the same flag-then-count steps, using Hobby.CREATOR.
            if (parcel.readInt() == 0) {
                interestList = null;
            } else {
                int interestCount = parcel.readInt();
                interestList = new ArrayList<>(interestCount);
                for (int i = 0; i != interestCount; i = UrlSchemes.readItem(Hobby.CREATOR, parcel, interestList, i, 1)) {}
            }
            int activeStatus = parcel.readInt();
            String registerStepType = parcel.readString();
            int registerStepStatus = parcel.readInt();
            AuthStatusInfo authStatusInfo = AuthStatusInfo.CREATOR.createFromParcel(parcel);
            // Any non-zero int reads as true, which matches the 1 or 0 written for isReady.
            boolean isReady = parcel.readInt() != 0;
            // Each trailing object is read only when its flag is non-zero. The reads stay in the
            // order notReadyReason, taskRewardNote, matchConfig to match the writer.
            NotReadyReasonResp notReadyReason = parcel.readInt() == 0 ? null
                    : NotReadyReasonResp.CREATOR.createFromParcel(parcel);
            TaskRewardsNote taskRewardNote = parcel.readInt() == 0 ? null
                    : TaskRewardsNote.CREATOR.createFromParcel(parcel);
            ProfileInfoMatch matchConfig = parcel.readInt() != 0
                    ? ProfileInfoMatch.CREATOR.createFromParcel(parcel) : null;
            // Arguments follow the constructor's parameter order, which is also the read order
            // above.
            return new TitanProfileResp(userInfo, photoList, likeNum, likeMeNum, friendNum, props, strategy,
                    interestList, activeStatus, registerStepType, registerStepStatus, authStatusInfo, isReady,
                    notReadyReason, taskRewardNote, matchConfig);
        }

        @Override
        public final Object[] newArray(int size) {
            return new TitanProfileResp[size];
        }
    }
}
