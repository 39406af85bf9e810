/*
 * Holds one user's detail response, filled by Gson from the JSON keys on its fields, and passes it
 * between Android components as a Parcelable. writeToParcel and the nested creator must handle the
 * nine fields in one fixed order: user info, the avatar, album and gift lists, the string list,
 * the interest and tag objects, the blacklist flag as an int, then the next user id. Each nullable
 * list or object is preceded by an int flag, 0 for null, so null and empty stay distinct after a
 * round trip. equals and hashCode both cover all nine fields.
 */
package cn.jalvatra.android.features.detail;


import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import cn.jalvatra.android.api.profile.HobbyResp;
import cn.jalvatra.android.api.profile.TagResp;
import cn.jalvatra.android.api.user.GiftRecord;
import cn.jalvatra.android.api.user.PhotoInfo;
import cn.jalvatra.android.api.user.UserInfoRich;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.account.ParcelListWriter;

import app.solver.UrlSchemes;

public final class UserDetailResp implements Parcelable {

    /**
     * Gson matches JSON by the key in each annotation, not by the field name, so renaming a field
     * keeps parsing intact but changing a key does not.
     */
    @SerializedName("photo_list1")
    private final List<PhotoInfo> avatarPhotoList;

    @SerializedName("gift_list")
    private final List<GiftRecord> giftRecords;

    @SerializedName("in_black_list")
    private final boolean inBlackList;

    @SerializedName("interest_list")
    private final HobbyResp interestList;

    @SerializedName("next_user_id")
    private final long nextUserId;

    @SerializedName("photo_list2")
    private final List<PhotoInfo> albumPhotoList;

    @SerializedName("love_answer_list")
    private final List<String> loveAnswerList;

    @SerializedName("tag_list")
    private final TagResp tagList;

    @SerializedName("user_info")
    private final UserInfoRich userInfo;

    /**
     * Rebuilds an instance by reading the parcel in exactly the order writeToParcel wrote it; a
     * single read out of step shifts every later field.
     */
    public static final class UserDetailRespCreator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            ArrayList avatarPhotoList;
            ArrayList albumPhotoList;
            ArrayList giftRecords;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            UserInfoRich userInfoRich = UserInfoRich.CREATOR.createFromParcel(parcel);
            // A 0 flag means the list was null when written; any other value is followed by the
            // element count.
            if (parcel.readInt() == 0) {
                avatarPhotoList = null;
            } else {
                int size = parcel.readInt();
                avatarPhotoList = new ArrayList(size);
                // The loop body is empty because addFromParcel reads one element, adds it and
                // returns the next index; the loop ends only when that index equals size, and a
                // size of 0 reads nothing.
                for (int index = 0; index != size; index = UrlSchemes.addFromParcel(PhotoInfo.CREATOR, parcel, avatarPhotoList, index, 1)) {
                }
            }
            if (parcel.readInt() == 0) {
                albumPhotoList = null;
            } else {
                int size = parcel.readInt();
                albumPhotoList = new ArrayList(size);
                for (int index = 0; index != size; index = UrlSchemes.addFromParcel(PhotoInfo.CREATOR, parcel, albumPhotoList, index, 1)) {
                }
            }
            if (parcel.readInt() == 0) {
                giftRecords = null;
            } else {
                int size = parcel.readInt();
                giftRecords = new ArrayList(size);
                for (int index = 0; index != size; index = UrlSchemes.addFromParcel(GiftRecord.CREATOR, parcel, giftRecords, index, 1)) {
                }
            }
            // Java evaluates these arguments left to right, so the reads follow the write order:
            // string list, interest flag and object, tag flag and object, blacklist int (any
            // non-zero is true), then the long id.
            return new UserDetailResp(userInfoRich, avatarPhotoList, albumPhotoList, giftRecords, parcel.createStringArrayList(), parcel.readInt() == 0 ? null : HobbyResp.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : TagResp.CREATOR.createFromParcel(parcel), parcel.readInt() != 0, parcel.readLong());
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            return new UserDetailResp[size];
        }
    }

    /**
     * Android finds the creator through this public static field named CREATOR when unparceling.
     */
    public static final Parcelable.Creator<UserDetailResp> CREATOR = new UserDetailRespCreator();

    /**
     * Only the user info is checked for null; the lists and the two optional objects may be null,
     * and hashCode relies on the user info being non-null.
     */
    public UserDetailResp(UserInfoRich userInfoRich, ArrayList avatarPhotoList, ArrayList albumPhotoList, ArrayList giftRecords, ArrayList loveAnswerList, HobbyResp interestList, TagResp tagList, boolean inBlackList, long nextUserId) {
        Intrinsics.checkNotNullParameter(userInfoRich, "userInfoRich");
        this.userInfo = userInfoRich;
        this.avatarPhotoList = avatarPhotoList;
        this.albumPhotoList = albumPhotoList;
        this.giftRecords = giftRecords;
        this.loveAnswerList = loveAnswerList;
        this.interestList = interestList;
        this.tagList = tagList;
        this.inBlackList = inBlackList;
        this.nextUserId = nextUserId;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("UserDetailResp(userInfoRich=");
        sb.append(this.userInfo);
        sb.append(", avatarPhotoList=");
        sb.append(this.avatarPhotoList);
        sb.append(", albumPhotoList=");
        sb.append(this.albumPhotoList);
        sb.append(", giftRecords=");
        sb.append(this.giftRecords);
        sb.append(", loveAnswerList=");
        sb.append(this.loveAnswerList);
        sb.append(", interestList=");
        sb.append(this.interestList);
        sb.append(", tagList=");
        sb.append(this.tagList);
        sb.append(", inBlackList=");
        sb.append(this.inBlackList);
        sb.append(", nextUserId=");
        return sb.append(this.nextUserId).append(')').toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        this.userInfo.writeToParcel(out, flags);
        List<PhotoInfo> avatars = this.avatarPhotoList;
        if (avatars == null) {
            // A null list is written as a single 0; for a non-null list the reader expects a
            // non-zero flag and then the element count ahead of the elements written below.
            out.writeInt(0);
        } else {
            Iterator iterator = ParcelListWriter.startList(out, 1, avatars);
            while (iterator.hasNext()) {
                ((PhotoInfo) iterator.next()).writeToParcel(out, flags);
            }
        }
        List<PhotoInfo> album = this.albumPhotoList;
        if (album == null) {
            out.writeInt(0);
        } else {
            Iterator iterator = ParcelListWriter.startList(out, 1, album);
            while (iterator.hasNext()) {
                ((PhotoInfo) iterator.next()).writeToParcel(out, flags);
            }
        }
        List<GiftRecord> gifts = this.giftRecords;
        if (gifts == null) {
            out.writeInt(0);
        } else {
            Iterator iterator = ParcelListWriter.startList(out, 1, gifts);
            while (iterator.hasNext()) {
                ((GiftRecord) iterator.next()).writeToParcel(out, flags);
            }
        }
        // writeStringList also encodes null and createStringArrayList restores it, so this list
        // needs no separate flag.
        out.writeStringList(this.loveAnswerList);
        HobbyResp hobbyResp = this.interestList;
        if (hobbyResp == null) {
            out.writeInt(0);
        } else {
            // Flag 1 then the object's own fields; the reader checks this flag before calling the
            // HobbyResp creator.
            out.writeInt(1);
            hobbyResp.writeToParcel(out, flags);
        }
        TagResp tagResp = this.tagList;
        if (tagResp == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            tagResp.writeToParcel(out, flags);
        }
        // The flag goes as 1 or 0; the reader treats any non-zero int as true.
        out.writeInt(this.inBlackList ? 1 : 0);
        out.writeLong(this.nextUserId);
    }

    public final List<PhotoInfo> getAvatarPhotoList() {
        return this.avatarPhotoList;
    }

    public final List<GiftRecord> getGiftRecords() {
        return this.giftRecords;
    }

    public final boolean getInBlackList() {
        return this.inBlackList;
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    public final int describeContents() {
        return 0;
    }

    public final long getNextUserId() {
        return this.nextUserId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserDetailResp)) {
            return false;
        }
        UserDetailResp userDetailResp = (UserDetailResp) obj;
        // Intrinsics.areEqual counts two nulls as equal, so two responses that both lack, say, a
        // tag list still match.
        if (!Intrinsics.areEqual(this.userInfo, userDetailResp.userInfo) || !Intrinsics.areEqual(this.avatarPhotoList, userDetailResp.avatarPhotoList) || !Intrinsics.areEqual(this.albumPhotoList, userDetailResp.albumPhotoList) || !Intrinsics.areEqual(this.giftRecords, userDetailResp.giftRecords) || !Intrinsics.areEqual(this.loveAnswerList, userDetailResp.loveAnswerList) || !Intrinsics.areEqual(this.interestList, userDetailResp.interestList) || !Intrinsics.areEqual(this.tagList, userDetailResp.tagList) || this.inBlackList != userDetailResp.inBlackList || this.nextUserId != userDetailResp.nextUserId) {
            return false;
        }
        return true;
    }

    public final UserInfoRich getUserInfoRich() {
        return this.userInfo;
    }

    /** The same as getUserInfoRich(), under the name the Kotlin callers read (detail.userInfo). */
    public final UserInfoRich getUserInfo() {
        return this.userInfo;
    }

    /** The same as getInBlackList(), under the name the Kotlin callers read (detail.isInBlackList). */
    public final boolean isInBlackList() {
        return this.inBlackList;
    }

    public final int hashCode() {
        // Combines the fields in the same order as equals with the usual multiply-by-31 chain,
        // counting a null field as 0.
        int hash = this.userInfo.hashCode() * 31;
        List<PhotoInfo> avatars = this.avatarPhotoList;
        int withAvatars = (hash + (avatars == null ? 0 : avatars.hashCode())) * 31;
        List<PhotoInfo> album = this.albumPhotoList;
        int withAlbum = (withAvatars + (album == null ? 0 : album.hashCode())) * 31;
        List<GiftRecord> gifts = this.giftRecords;
        int withGifts = (withAlbum + (gifts == null ? 0 : gifts.hashCode())) * 31;
        List<String> answers = this.loveAnswerList;
        int withAnswers = (withGifts + (answers == null ? 0 : answers.hashCode())) * 31;
        HobbyResp hobbyResp = this.interestList;
        int withInterests = (withAnswers + (hobbyResp == null ? 0 : hobbyResp.hashCode())) * 31;
        TagResp tagResp = this.tagList;
        int withTags = (withInterests + (tagResp != null ? tagResp.hashCode() : 0)) * 31;
        boolean blocked = this.inBlackList;
        // These lines leave blockedHash at 1 when blocked and 0 otherwise.
        int blockedHash = 1;
        if (!blocked) {
            blockedHash = blocked ? 1 : 0;
        }
        // Long.hashCode folds the high and low 32 bits together by XOR; for nextUserId 5 it gives
        // 5, so the result is (withTags + blockedHash) * 31 + 5.
        return Long.hashCode(this.nextUserId) + ((withTags + blockedHash) * 31);
    }
}
