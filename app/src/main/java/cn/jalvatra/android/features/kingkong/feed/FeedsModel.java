/*
 * Holds one feed post as parsed by Gson from the server's JSON: the author's UserInfo, text,
 * release time, like and view counts, whether the current user liked it, optional photos and an
 * audit status. It behaves as a value type: equals, hashCode and toString cover the nine
 * constructor fields, and copy rebuilds a post with selected fields replaced. It also travels
 * between Android components as a Parcelable, with writeToParcel and FeedsModelParcelCreator
 * handling the same fields in the same order. The comment count comes only from JSON and is left
 * out of equality, hashing, copy and toString.
 */
package cn.jalvatra.android.features.kingkong.feed;

import app.account.HashUtils;
import app.account.ParcelListWriter;

import android.os.Parcel;
import android.os.Parcelable;

import auth.MobileLoginPage;

import com.google.gson.annotations.SerializedName;

import cn.jalvatra.android.api.user.PhotoInfo;
import cn.jalvatra.android.api.user.UserInfo;

import font.compat.StringBuilderAppender;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.solver.UrlSchemes;

import app.raltetor.ViewModelStoreKt;

public final class FeedsModel implements Parcelable {
    /**
     * Android looks up this creator by the static name CREATOR when unparcelling.
     */
    public static final Parcelable.Creator<FeedsModel> CREATOR = new FeedsModelParcelCreator();
    @SerializedName("audit_status")
    private final int auditStatus;
    @SerializedName("content")
    private final String content;
    @SerializedName("id")
    private final long feedId;
    @SerializedName("photo_list")
    private final List<PhotoInfo> images;
    /**
     * Held in seconds; both feed controllers multiply it by 1000 before formatting it as a time.
     */
    @SerializedName("timestamp")
    private final int releaseTime;
    @SerializedName("like_total")
    private final long thumbUpCount;
    @SerializedName("user_info")
    private final UserInfo userInfo;
    @SerializedName("is_like")
    private final boolean userIsThumbUp;
    @SerializedName("view_total")
    private final long viewCounts;

    // Each set bit of mask takes that value from model; a clear bit takes the argument or a zero value.
    public static FeedsModel copy(FeedsModel model, UserInfo userInfo, long thumbUpCount, boolean userIsThumbUp, int mask) {
        // Example: mask 0x1FD sets every bit except 2, so the result keeps all of model's fields
        // and takes only the given userInfo. Bit 8 must be set, because a clear bit 8 makes
        // content null and the check below throws; a null userInfo argument with bit 2 clear
        // throws the same way.
        long newFeedId = (mask & 1) != 0 ? model.feedId : 0L;
        UserInfo newUserInfo = (mask & 2) != 0 ? model.userInfo : userInfo;
        int newReleaseTime = (mask & 4) != 0 ? model.releaseTime : 0;
        String newContent = (mask & 8) != 0 ? model.content : null;
        long newThumbUpCount = (mask & 0x10) != 0 ? model.thumbUpCount : thumbUpCount;
        boolean newUserIsThumbUp = (mask & 0x20) != 0 ? model.userIsThumbUp : userIsThumbUp;
        long newViewCounts = (mask & 0x40) != 0 ? model.viewCounts : 0L;
        List<PhotoInfo> newImages = (mask & 0x80) != 0 ? model.images : null;
        int newAuditStatus = (mask & 0x100) != 0 ? model.auditStatus : 0;
        Intrinsics.checkNotNullParameter(newUserInfo, "userInfo");
        Intrinsics.checkNotNullParameter(newContent, "content");
        return new FeedsModel(newFeedId, newUserInfo, newReleaseTime, newContent, newThumbUpCount, newUserIsThumbUp, newViewCounts, newImages, newAuditStatus);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeedsModel)) {
            return false;
        }
        FeedsModel feedsModel = (FeedsModel) obj;
        // Compares the nine fields one by one; areEqual treats two null contents or two null image
        // lists as equal.
        return this.feedId == feedsModel.feedId && Intrinsics.areEqual(this.userInfo, feedsModel.userInfo) && this.releaseTime == feedsModel.releaseTime && Intrinsics.areEqual(this.content, feedsModel.content) && this.thumbUpCount == feedsModel.thumbUpCount && this.userIsThumbUp == feedsModel.userIsThumbUp && this.viewCounts == feedsModel.viewCounts && Intrinsics.areEqual(this.images, feedsModel.images) && this.auditStatus == feedsModel.auditStatus;
    }

    @Override
    public int hashCode() {
        // Folds each field into a running value with factor 31, field by field in the order equals
        // uses, so models equal by equals hash alike; a null image list contributes 0.
        int hash = Long.hashCode(this.feedId) * 31;
        int userInfoHash = (this.userInfo.hashCode() + hash) * 31;
        int releaseTimeHash = HashUtils.hashCombine(this.releaseTime, userInfoHash, 31);
        int contentHash = ViewModelStoreKt.hashString(this.content, releaseTimeHash, 31);
        int thumbUpCountHash = MobileLoginPage.hashLong(this.thumbUpCount, contentHash, 31);
        int thumbUpHash = (thumbUpCountHash + (this.userIsThumbUp ? 1 : 0)) * 31;
        int viewCountsHash = MobileLoginPage.hashLong(this.viewCounts, thumbUpHash, 31);
        List<PhotoInfo> list = this.images;
        int imagesHash = (viewCountsHash + (list == null ? 0 : list.hashCode())) * 31;
        return Integer.hashCode(this.auditStatus) + imagesHash;
    }

    @Override
    public String toString() {
        return StringBuilderAppender.append(new StringBuilder("FeedsModel(id=").append(this.feedId).append(", userInfo=").append(this.userInfo)
                .append(", releaseTime=").append(this.releaseTime).append(", content=").append(this.content).append(", thumbUpCount=").append(this.thumbUpCount)
                .append(", userIsThumbUp=").append(this.userIsThumbUp).append(", viewCounts=").append(this.viewCounts).append(", images=").append(this.images)
                .append(", auditStatus="), this.auditStatus, ')');
    }

    /**
     * userInfo and content must be non-null, or the Kotlin check throws; images may be null,
     * meaning no photo list.
     */
    public FeedsModel(long feedId, UserInfo userInfo, int releaseTime, String content, long thumbUpCount, boolean userIsThumbUp, long viewCounts, List<PhotoInfo> images, int auditStatus) {
        Intrinsics.checkNotNullParameter(userInfo, "userInfo");
        Intrinsics.checkNotNullParameter(content, "content");
        this.feedId = feedId;
        this.userInfo = userInfo;
        this.releaseTime = releaseTime;
        this.content = content;
        this.thumbUpCount = thumbUpCount;
        this.userIsThumbUp = userIsThumbUp;
        this.viewCounts = viewCounts;
        this.images = images;
        this.auditStatus = auditStatus;
    }

    public final long getFeedId() {
        return this.feedId;
    }

    public final UserInfo getUserInfo() {
        return this.userInfo;
    }

    public final int getReleaseTime() {
        return this.releaseTime;
    }

    public final String getContent() {
        return this.content;
    }

    public final long getThumbUpCount() {
        return this.thumbUpCount;
    }

    public final boolean getUserIsThumbUp() {
        return this.userIsThumbUp;
    }

    public final long getViewCounts() {
        return this.viewCounts;
    }

    public final List<PhotoInfo> getImages() {
        return this.images;
    }

    /** The same fields under the names the A-skin feed controller reads. */
    public final UserInfo getUser() {
        return getUserInfo();
    }

    public final long getLikeCount() {
        return this.thumbUpCount;
    }

    public final int getCreateTime() {
        return this.releaseTime;
    }

    /**
     * The post's comment count (A-skin feeds: "comment_total", beside like_total and view_total);
     * 0 when the server leaves it out. Read from JSON only: the parcel does not carry it.
     */
    @SerializedName("comment_total")
    private long commentCount;

    public final long getCommentCount() {
        return this.commentCount;
    }

    public final boolean isLiked() {
        return this.userIsThumbUp;
    }

    /**
     * True only for status 0; every other value counts as not passed.
     */
    public final boolean isAuditPassed() {
        return this.auditStatus == 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Write order here is the wire format: feedId, author, releaseTime, content, thumbUpCount,
        // liked flag, viewCounts, photos, auditStatus. createFromParcel reads the same sequence,
        // so any field that is added or moved must change in both places.
        parcel.writeLong(this.feedId);
        // The author is written inline with no null marker, relying on the constructor's non-null
        // check.
        this.userInfo.writeToParcel(parcel, flags);
        parcel.writeInt(this.releaseTime);
        parcel.writeString(this.content);
        parcel.writeLong(this.thumbUpCount);
        // The boolean goes out as int 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(this.userIsThumbUp ? 1 : 0);
        parcel.writeLong(this.viewCounts);
        List<PhotoInfo> list = this.images;
        // A null photo list is written as a single 0; otherwise the header is followed by each
        // PhotoInfo, and the reader expects a non-zero marker and then the item count.
        if (list == null) {
            parcel.writeInt(0);
        } else {
            Iterator iterator = ParcelListWriter.writeListHeader(parcel, 1, list);
            while (iterator.hasNext()) {
                ((PhotoInfo) iterator.next()).writeToParcel(parcel, flags);
            }
        }
        parcel.writeInt(this.auditStatus);
    }

    public static final class FeedsModelParcelCreator implements Parcelable.Creator {
        @Override
        public Object[] newArray(int size) {
            return new FeedsModel[size];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            long feedId = parcel.readLong();
            UserInfo userInfo = UserInfo.CREATOR.createFromParcel(parcel);
            int releaseTime = parcel.readInt();
            String content = parcel.readString();
            long thumbUpCount = parcel.readLong();
            boolean userIsThumbUp = parcel.readInt() != 0;
            long viewCounts = parcel.readLong();
            ArrayList<PhotoInfo> images;
            // A 0 marker restores null, so "no list" stays distinct from an empty list, which
            // reads back as an empty ArrayList.
            if (parcel.readInt() == 0) {
                images = null;
            } else {
                int count = parcel.readInt();
                images = new ArrayList<>(count);
                int i = 0;
                // The result of readListItem is assigned back to i, and the loop ends once i
                // reaches count.
                while (i != count) {
                    i = UrlSchemes.readListItem(PhotoInfo.CREATOR, parcel, images, i, 1);
                }
            }
            int auditStatus = parcel.readInt();
            return new FeedsModel(feedId, userInfo, releaseTime, content, thumbUpCount, userIsThumbUp, viewCounts, images, auditStatus);
        }
    }
}
