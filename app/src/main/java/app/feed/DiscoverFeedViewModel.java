/*
 * Epoxy model for a discover-feed row. Each setter calls onMutation, writes a field inherited from
 * DiscoverFeedModel and returns this for chaining. Setter names often differ from the fields they
 * write, and several callback setters share one slot, so the last call wins. equals and hashCode
 * cover the data fields and the callbacks, so they decide when Epoxy sees the row as changed. The
 * bind hooks check that state did not change after the model was added.
 */
package app.feed;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import cn.jalvatra.android.api.user.PhotoInfo;
import kotlin.Unit;

import java.util.List;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public final class DiscoverFeedViewModel extends DiscoverFeedModel implements GeneratedModel<FeedThumbUpHolder> {

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, FeedThumbUpHolder holder, int position) {
        // If a setter ran after addTo, Epoxy's diff would rest on stale state. This check throws
        // with the given message when the state differs from what was recorded on add.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(FeedThumbUpHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // super.addTo registers the model first. Only then does addWithDebugValidation record its
        // state for the pre-bind and post-bind checks.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DiscoverFeedViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        final DiscoverFeedViewModel that = (DiscoverFeedViewModel) o;
        // effectId holds the feed id written by setFeedId. Every field compared below is one that
        // some setter writes.
        if (this.effectId != that.effectId) {
            return false;
        }
        if ((this.content != null ? !this.content.equals(that.content) : that.content != null)) {
            return false;
        }
        if ((this.nickname != null ? !this.nickname.equals(that.nickname) : that.nickname != null)) {
            return false;
        }
        if ((this.avatarUrl != null ? !this.avatarUrl.equals(that.avatarUrl) : that.avatarUrl != null)) {
            return false;
        }
        if (this.avatarClickable != that.avatarClickable) {
            return false;
        }
        if (this.gender != that.gender) {
            return false;
        }
        if ((this.basicInfo != null ? !this.basicInfo.equals(that.basicInfo) : that.basicInfo != null)) {
            return false;
        }
        if ((this.photos != null ? !this.photos.equals(that.photos) : that.photos != null)) {
            return false;
        }
        if (this.videoVisible != that.videoVisible) {
            return false;
        }
        if (this.videoPlaying != that.videoPlaying) {
            return false;
        }
        if ((this.location != null ? !this.location.equals(that.location) : that.location != null)) {
            return false;
        }
        if (this.releaseTime != that.releaseTime) {
            return false;
        }
        if (this.thumbUpCount != that.thumbUpCount) {
            return false;
        }
        if (this.liked != that.liked) {
            return false;
        }
        if (vip != that.vip) {
            return false;
        }
        if (humanAuth != that.humanAuth) {
            return false;
        }
        if (moreVisible != that.moreVisible) {
            return false;
        }
        // Kotlin lambdas compare by identity, so passing a new lambda on each rebuild makes two
        // otherwise equal models unequal, and the row rebinds.
        if ((onThumbUpChanged != null ? !onThumbUpChanged.equals(that.onThumbUpChanged) : that.onThumbUpChanged != null)) {
            return false;
        }
        if ((onAvatarClick != null ? !onAvatarClick.equals(that.onAvatarClick) : that.onAvatarClick != null)) {
            return false;
        }
        if ((onPhotoSelected != null ? !onPhotoSelected.equals(that.onPhotoSelected) : that.onPhotoSelected != null)) {
            return false;
        }
        if ((onVideoPlay != null ? !onVideoPlay.equals(that.onVideoPlay) : that.onVideoPlay != null)) {
            return false;
        }
        if ((onVideoPause != null ? !onVideoPause.equals(that.onVideoPause) : that.onVideoPause != null)) {
            return false;
        }
        // The negated expression is true only when both onMoreClick values are null or equal.
        return !((onMoreClick != null ? !onMoreClick.equals(that.onMoreClick) : that.onMoreClick != null));
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // four model listener slots, which are never set and always hash as 0
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        // Each long folds into an int by XOR of its halves. For example, effectId 0x100000002
        // gives 0x100000003, which casts to 3.
        result = 31 * result + (int) (effectId ^ (effectId >>> 32));
        result = 31 * result + (content != null ? content.hashCode() : 0);
        result = 31 * result + (nickname != null ? nickname.hashCode() : 0);
        result = 31 * result + (avatarUrl != null ? avatarUrl.hashCode() : 0);
        // A boolean adds 1 or 0, and gender adds its raw int value.
        result = 31 * result + (avatarClickable ? 1 : 0);
        result = 31 * result + gender;
        result = 31 * result + (basicInfo != null ? basicInfo.hashCode() : 0);
        result = 31 * result + (photos != null ? photos.hashCode() : 0);
        result = 31 * result + (videoVisible ? 1 : 0);
        result = 31 * result + (videoPlaying ? 1 : 0);
        result = 31 * result + (location != null ? location.hashCode() : 0);
        result = 31 * result + (int) (releaseTime ^ (releaseTime >>> 32));
        result = 31 * result + (int) (thumbUpCount ^ (thumbUpCount >>> 32));
        result = 31 * result + (liked ? 1 : 0);
        result = 31 * result + (vip ? 1 : 0);
        result = 31 * result + (humanAuth ? 1 : 0);
        result = 31 * result + (moreVisible ? 1 : 0);
        // Callbacks are hashed just as equals compares them, so equal models always produce equal
        // hashes.
        result = 31 * result + (onThumbUpChanged != null ? onThumbUpChanged.hashCode() : 0);
        result = 31 * result + (onAvatarClick != null ? onAvatarClick.hashCode() : 0);
        result = 31 * result + (onPhotoSelected != null ? onPhotoSelected.hashCode() : 0);
        result = 31 * result + (onVideoPlay != null ? onVideoPlay.hashCode() : 0);
        result = 31 * result + (onVideoPause != null ? onVideoPause.hashCode() : 0);
        result = 31 * result + (onMoreClick != null ? onMoreClick.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Labels use setter names rather than field names. For example, feedId shows effectId,
        // timeStr shows location and viewCounts shows releaseTime.
        return "DiscoverFeedViewModel_{"
                + "feedId=" + effectId
                + ", content=" + content
                + ", nickname=" + nickname
                + ", avatarurl=" + avatarUrl
                + ", canCheckDetail=" + avatarClickable
                + ", sex=" + gender
                + ", basicInfoStr=" + basicInfo
                + ", imageUrlList=" + photos
                + ", showSayHiBtn=" + videoVisible
                + ", canStartChat=" + videoPlaying
                + ", timeStr=" + location
                + ", viewCounts=" + releaseTime
                + ", thumbUpCount=" + thumbUpCount
                + ", thumbUpStatus=" + liked
                + ", vipStatus=" + vip
                + ", humanAuthStatus=" + humanAuth
                + ", canShowMore=" + moreVisible
                + "}" + super.toString();
    }

    @Override
    public void unbind(FeedThumbUpHolder holder) {
        // nothing to release on unbind
    }

    @Override
    public EpoxyModel id(long id) {
        // Returns this, typed as EpoxyModel. setPosition uses it to set the row id.
        super.id(id);
        return this;
    }

    public DiscoverFeedViewModel setAvatarUrl(String avatarUrl) {
        // Each setter calls onMutation before writing, so Epoxy can reject a change made to a
        // model that was already added.
        onMutation();
        this.avatarUrl = avatarUrl;
        return this;
    }

    public DiscoverFeedViewModel setBasicInfoStr(String basicInfoStr) {
        onMutation();
        this.basicInfo = basicInfoStr;
        return this;
    }

    public DiscoverFeedViewModel setCanCheckDetail(boolean canCheckDetail) {
        onMutation();
        this.avatarClickable = canCheckDetail;
        return this;
    }

    public DiscoverFeedViewModel setCanShowMore(boolean canShowMore) {
        onMutation();
        this.moreVisible = canShowMore;
        return this;
    }

    public DiscoverFeedViewModel setCanStartChat(boolean canStartChat) {
        onMutation();
        // Writes videoPlaying, which toString labels canStartChat.
        videoPlaying = canStartChat;
        return this;
    }

    public DiscoverFeedViewModel setContent(String toString) {
        onMutation();
        this.content = toString;
        return this;
    }

    public DiscoverFeedViewModel setFeedId(long feedId) {
        onMutation();
        this.effectId = feedId;
        return this;
    }

    public DiscoverFeedViewModel setHumanAuthStatus(boolean humanAuthStatus) {
        onMutation();
        this.humanAuth = humanAuthStatus;
        return this;
    }

    public DiscoverFeedViewModel setImageUrlList(List<PhotoInfo> imageUrlList) {
        onMutation();
        this.photos = imageUrlList;
        return this;
    }

    public DiscoverFeedViewModel setNickname(String nickname) {
        onMutation();
        this.nickname = nickname;
        return this;
    }

    /**
     * Writes onVideoPause, the same slot setOnChatClick writes, so whichever of the two runs last
     * replaces the other.
     */
    public DiscoverFeedViewModel setOnDetailClick(Function0<Unit> onDetailClick) {
        onMutation();
        this.onVideoPause = onDetailClick;
        return this;
    }

    /**
     * Writes onPhotoSelected, the same slot setOnImageClick writes, so the last call wins.
     */
    public DiscoverFeedViewModel setOnScrollCallback(Function1<? super Integer, Unit> viewLongClickHandler) {
        onMutation();
        this.onPhotoSelected = viewLongClickHandler;
        return this;
    }

    /**
     * This View overload writes onMoreClick, the slot setOnMoreActionClick also writes. The
     * Function0 overload of the same name writes onAvatarClick instead.
     */
    public DiscoverFeedViewModel setOnAvatarClick(Function1<? super View, Unit> onAvatarClick) {
        onMutation();
        this.onMoreClick = onAvatarClick;
        return this;
    }

    public DiscoverFeedViewModel setOnChatClick(Function0<Unit> onChatClick) {
        onMutation();
        this.onVideoPause = onChatClick;
        return this;
    }

    /**
     * Writes onThumbUpChanged, the same slot setOnThumbUpClick writes.
     */
    public DiscoverFeedViewModel setOnMoreToggle(Function1<? super Boolean, Unit> onMoreToggle) {
        onMutation();
        this.onThumbUpChanged = onMoreToggle;
        return this;
    }

    /**
     * Writes onAvatarClick, the same slot the Function0 overload of setOnAvatarClick writes.
     */
    public DiscoverFeedViewModel setOnItemClick(Function0<Unit> onItemClick) {
        onMutation();
        this.onAvatarClick = onItemClick;
        return this;
    }

    /**
     * The row's position among the feeds, which is its Epoxy id (the banner row uses the id
     * "banner").
     */
    public DiscoverFeedViewModel setPosition(int position) {
        // The int widens to a long id, so position 3 becomes id 3L. No separate onMutation call is
        // made here.
        id(position);
        return this;
    }

    /** Writes onThumbUpChanged: the thumb-up button reports the new state. */
    public DiscoverFeedViewModel setOnThumbUpClick(Function1<? super Boolean, Unit> onThumbUpClick) {
        onMutation();
        this.onThumbUpChanged = onThumbUpClick;
        return this;
    }

    /** Writes onPhotoSelected: a photo of the grid reports its index. */
    public DiscoverFeedViewModel setOnImageClick(Function1<? super Integer, Unit> onImageClick) {
        onMutation();
        this.onPhotoSelected = onImageClick;
        return this;
    }

    /** Writes onAvatarClick: a tap on the avatar. */
    public DiscoverFeedViewModel setOnAvatarClick(Function0<Unit> onAvatarClick) {
        onMutation();
        this.onAvatarClick = onAvatarClick;
        return this;
    }

    public DiscoverFeedViewModel setOnSayHiClick(Function0<Unit> onSayHiClick) {
        onMutation();
        // The effect's tap runs onVideoPlay while the user can't be chatted with yet (VideoClickAction), as
        // FeedThumbUpModel says hi then; setOnChatClick takes the other branch, onVideoPause.
        this.onVideoPlay = onSayHiClick;
        return this;
    }

    /** Writes onMoreClick: the more button hands over its view. */
    public DiscoverFeedViewModel setOnMoreActionClick(Function1<? super View, Unit> onMoreActionClick) {
        onMutation();
        this.onMoreClick = onMoreActionClick;
        return this;
    }

    public DiscoverFeedViewModel setSex(int sex) {
        onMutation();
        this.gender = sex;
        return this;
    }

    public DiscoverFeedViewModel setShowSayHiBtn(boolean showSayHiBtn) {
        onMutation();
        // Writes videoVisible, which toString labels showSayHiBtn.
        videoVisible = showSayHiBtn;
        return this;
    }

    public DiscoverFeedViewModel setThumbUpCount(long thumbUpCount) {
        onMutation();
        this.thumbUpCount = thumbUpCount;
        return this;
    }

    public DiscoverFeedViewModel setThumbUpStatus(boolean thumbUpStatus) {
        onMutation();
        this.liked = thumbUpStatus;
        return this;
    }

    public DiscoverFeedViewModel setTimeStr(String timeStr) {
        onMutation();
        // Writes location, which toString labels timeStr.
        this.location = timeStr;
        return this;
    }

    public DiscoverFeedViewModel setViewCounts(long viewCounts) {
        onMutation();
        // Writes releaseTime, which toString labels viewCounts; it is hashed by the same XOR fold
        // as the other longs.
        this.releaseTime = viewCounts;
        return this;
    }

    public DiscoverFeedViewModel setVipStatus(boolean vipStatus) {
        onMutation();
        this.vip = vipStatus;
        return this;
    }

    @Override
    public FeedThumbUpHolder createNewHolder(ViewParent parent) {
        // The parent is not used; every bind starts from a new, empty holder object.
        return new FeedThumbUpHolder();
    }
}
