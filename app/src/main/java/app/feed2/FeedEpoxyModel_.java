/*
 * An Epoxy model for a feed row, built on FeedEpoxyModel. Every setter calls onMutation before
 * writing, so Epoxy can catch changes made after the model was added, and each returns this for
 * chaining. Two sets of setters write the same fields: the setX forms and the short forms. equals
 * and hashCode cover the fields bind shows plus the four callbacks. Epoxy compares models with
 * them to decide whether a row must bind again, and the pre-bind and post-bind hooks check that
 * the state has not changed around a bind.
 */
package app.feed2;

import album.HashCombiner;
import android.view.View;
import cn.jalvatra.android.api.user.PhotoInfo;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public final class FeedEpoxyModel_ extends FeedEpoxyModel implements GeneratedModel<FeedItemHolder> {
    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, FeedItemHolder feedItemHolder, int i) {
        // Compares the model's current state with the state recorded when it was added; if a
        // setter ran in between, the check fails with this message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(FeedItemHolder feedItemHolder, int i) {
        // The same check after bind, catching a change made while bind ran.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Records the model for debug validation after the base class adds it, so the bind hooks
        // have a state to compare against.
        addWithDebugValidation(epoxyController);
    }

    public final FeedEpoxyModel_ setReleaseTime(long j) {
        // onMutation runs before the write, so a model that is already added is caught before its
        // state changes.
        onMutation();
        this.releaseTime = j;
        return this;
    }

    public final FeedEpoxyModel_ setAuditing(boolean z) {
        onMutation();
        this.auditing = z;
        return this;
    }

    public final FeedEpoxyModel_ setContent(String str) {
        onMutation();
        this.content = str;
        return this;
    }

    /**
     * Resets the label to empty rather than null, which keeps bind's distanceLabel.length() call
     * valid.
     */
    public final FeedEpoxyModel_ clearDistanceLabel() {
        onMutation();
        this.distanceLabel = "";
        return this;
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    public final FeedEpoxyModel_ setPhotoList(List list) {
        onMutation();
        this.photoList = list;
        return this;
    }

    public final FeedEpoxyModel_ setDistance(long j) {
        onMutation();
        this.distance = j;
        return this;
    }

    public final FeedEpoxyModel_ setLiked(boolean z) {
        onMutation();
        this.liked = z;
        return this;
    }

    public final FeedEpoxyModel_ setMan(boolean z) {
        onMutation();
        this.man = z;
        return this;
    }

    /**
     * Writes the same field as onAvatarClick, so whichever of the two is called last wins.
     */
    public final FeedEpoxyModel_ setOnContentClick(ViewLongClickHandler viewLongClickHandler) {
        onMutation();
        this.onContentClick = viewLongClickHandler;
        return this;
    }

    public final FeedEpoxyModel_ setOnPhotoClick(PhotoClickHandler photoClickHandler) {
        onMutation();
        this.onPhotoClick = photoClickHandler;
        return this;
    }

    public final FeedEpoxyModel_ setOnLikeClick(PresenterFactory presenterFactory) {
        onMutation();
        this.onLikeClick = presenterFactory;
        return this;
    }

    public final FeedEpoxyModel_ setOnLongClick(LongPressHandler longPressHandler) {
        onMutation();
        this.onLongClick = longPressHandler;
        return this;
    }

    /*
     * The short builder forms the feed controller (theme.kingkong.feed.FeedController) calls. The
     * base class shows the like count from releaseTime and the relative time from distance, so
     * likeCount and time write those fields.
     */

    public final FeedEpoxyModel_ name(String name) {
        onMutation();
        this.nickname = name;
        return this;
    }

    public final FeedEpoxyModel_ avatar(String avatar) {
        onMutation();
        this.avatarUrl = avatar;
        return this;
    }

    public final FeedEpoxyModel_ age(int age) {
        onMutation();
        this.age = age;
        return this;
    }

    public final FeedEpoxyModel_ images(List<PhotoInfo> images) {
        onMutation();
        this.photoList = images;
        return this;
    }

    public final FeedEpoxyModel_ content(String content) {
        onMutation();
        this.content = content;
        return this;
    }

    /** The like count (shown by the like counter, which reads releaseTime). */
    public final FeedEpoxyModel_ likeCount(long likeCount) {
        onMutation();
        this.releaseTime = likeCount;
        return this;
    }

    /** The post time in milliseconds (shown relative to now, read from distance). */
    public final FeedEpoxyModel_ time(long millis) {
        onMutation();
        this.distance = millis;
        return this;
    }

    /** Whether the post is the viewer's own: only then is its audit status shown. */
    public final FeedEpoxyModel_ own(boolean own) {
        onMutation();
        this.showStatus = own;
        return this;
    }

    public final FeedEpoxyModel_ liked(boolean liked) {
        onMutation();
        this.liked = liked;
        return this;
    }

    public final FeedEpoxyModel_ onLikeClick(Function1<? super Boolean, Unit> onLikeClick) {
        onMutation();
        this.onLikeClick = onLikeClick;
        return this;
    }

    /** A tap on the avatar (the avatar's listener runs onContentClick). */
    public final FeedEpoxyModel_ onAvatarClick(Function0<Unit> onAvatarClick) {
        onMutation();
        this.onContentClick = onAvatarClick;
        return this;
    }

    public final FeedEpoxyModel_ onImageClick(Function1<? super Integer, Unit> onImageClick) {
        onMutation();
        this.onPhotoClick = onImageClick;
        return this;
    }

    /** The more action, handed the view it was started from (stored in onLongClick). */
    public final FeedEpoxyModel_ onMoreClick(Function1<? super View, Unit> onMoreClick) {
        onMutation();
        this.onLongClick = onMoreClick;
        return this;
    }

    /**
     * Writes the same field as own.
     */
    public final FeedEpoxyModel_ setShowStatus(boolean z) {
        onMutation();
        this.showStatus = z;
        return this;
    }

    public final FeedEpoxyModel_ setVip(boolean z) {
        onMutation();
        this.vip = z;
        return this;
    }

    /**
     * Writes the same field as age. These pairs do the same: setAvatarUrl and avatar, setNickname
     * and name, setContent and content, setLiked and liked, setPhotoList and images,
     * setReleaseTime and likeCount, setDistance and time.
     */
    public final FeedEpoxyModel_ setAge(int i) {
        onMutation();
        this.age = i;
        return this;
    }

    public final FeedEpoxyModel_ setAvatarUrl(String str) {
        onMutation();
        this.avatarUrl = str;
        return this;
    }

    /*
     * The A-skin row's attributes this row has no view for (FeedController sets them): kept on the
     * model only; bind, equals and hashCode don't read them.
     */
    public boolean online;
    /**
     * signature has no default and stays null until signature or applyDefaults sets it.
     */
    public String signature;
    public long commentCount;

    public final FeedEpoxyModel_ online(boolean online) {
        onMutation();
        this.online = online;
        return this;
    }

    public final FeedEpoxyModel_ signature(String signature) {
        onMutation();
        this.signature = signature;
        return this;
    }

    public final FeedEpoxyModel_ commentCount(long commentCount) {
        onMutation();
        this.commentCount = commentCount;
        return this;
    }

    /** Puts the defaults back in the text attributes left null (content, nickname, avatar, signature). */
    public final FeedEpoxyModel_ applyDefaults() {
        // A setter called after this can bring a null back, so call it after the other setters.
        onMutation();
        if (this.content == null) {
            this.content = "";
        }
        if (this.nickname == null) {
            this.nickname = "";
        }
        if (this.avatarUrl == null) {
            this.avatarUrl = "";
        }
        if (this.signature == null) {
            this.signature = "";
        }
        return this;
    }

    public final FeedEpoxyModel_ setNickname(String str) {
        onMutation();
        this.nickname = str;
        return this;
    }

    /**
     * Nothing is cleared on unbind; the views keep what the last bind gave them.
     */
    @Override
    public final void unbind(FeedItemHolder feedItemHolder) {
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance is always equal. Any object that is not a FeedEpoxyModel_ never is.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FeedEpoxyModel_)) {
            return false;
        }
        // The base model's own comparison runs first, and a difference there ends the check.
        if (!super.equals(obj)) {
            return false;
        }
        FeedEpoxyModel_ feedEpoxyModel_ = (FeedEpoxyModel_) obj;
        String str = this.nickname;
        // Object fields count as equal when both are null or when equals says so. A null against a
        // non-null is a difference.
        if (str == null ? feedEpoxyModel_.nickname != null : !str.equals(feedEpoxyModel_.nickname)) {
            return false;
        }
        String str2 = this.avatarUrl;
        if (str2 == null ? feedEpoxyModel_.avatarUrl != null : !str2.equals(feedEpoxyModel_.avatarUrl)) {
            return false;
        }
        if (this.man != feedEpoxyModel_.man || this.age != feedEpoxyModel_.age || this.vip != feedEpoxyModel_.vip) {
            return false;
        }
        List<PhotoInfo> list = this.photoList;
        if (list == null ? feedEpoxyModel_.photoList != null : !list.equals(feedEpoxyModel_.photoList)) {
            return false;
        }
        String str3 = this.content;
        if (str3 == null ? feedEpoxyModel_.content != null : !str3.equals(feedEpoxyModel_.content)) {
            return false;
        }
        if (this.liked != feedEpoxyModel_.liked || this.releaseTime != feedEpoxyModel_.releaseTime) {
            return false;
        }
        String str4 = this.distanceLabel;
        if (str4 == null ? feedEpoxyModel_.distanceLabel != null : !str4.equals(feedEpoxyModel_.distanceLabel)) {
            return false;
        }
        if (this.distance != feedEpoxyModel_.distance || this.auditing != feedEpoxyModel_.auditing || this.showStatus != feedEpoxyModel_.showStatus) {
            return false;
        }
        // Callbacks compare with their own equals. A lambda that does not override equals is equal
        // only to itself, so building a new lambda for each model makes the models differ and the
        // row binds again.
        Function1<? super Boolean, Unit> onLikeClick = this.onLikeClick;
        if (onLikeClick == null ? feedEpoxyModel_.onLikeClick != null : !onLikeClick.equals(feedEpoxyModel_.onLikeClick)) {
            return false;
        }
        Function1<? super Integer, Unit> onPhotoClick = this.onPhotoClick;
        if (onPhotoClick == null ? feedEpoxyModel_.onPhotoClick != null : !onPhotoClick.equals(feedEpoxyModel_.onPhotoClick)) {
            return false;
        }
        Function0<Unit> onContentClick = this.onContentClick;
        if (onContentClick == null ? feedEpoxyModel_.onContentClick != null : !onContentClick.equals(feedEpoxyModel_.onContentClick)) {
            return false;
        }
        Function1<? super View, Unit> onLongClick = this.onLongClick;
        if (onLongClick == null ? feedEpoxyModel_.onLongClick != null : !onLongClick.equals(feedEpoxyModel_.onLongClick)) {
            return false;
        }
        // Any field added to this check must be added to hashCode the same way, or equal models
        // could get different hashes.
        return true;
    }

    @Override
    public final FeedItemHolder createNewHolder(ViewParent parent) {
        // The parent is not used; each call returns a new, empty FeedItemHolder.
        return new FeedItemHolder();
    }

    @Override
    public final int hashCode() {
        // Starts from the base model's hash, then mixes it through HashCombiner.combine with the
        // given arguments before folding in each field.
        int iHashCode = super.hashCode();
        int iCombined = HashCombiner.combine(iHashCode, 31, 0, 31, 0, 31, 0, 31, 0, 31);
        String str = this.nickname;
        int iHashCode2 = (iCombined + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.avatarUrl;
        // Before each field is added, the running total is multiplied by 31. Booleans add 1 or 0,
        // age adds its value, and int overflow simply wraps.
        int iHashCode3 = ((((iHashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31 + (this.man ? 1 : 0)) * 31 + this.age) * 31 + (this.vip ? 1 : 0)) * 31;
        List<PhotoInfo> list = this.photoList;
        int iHashCode4 = (iHashCode3 + (list != null ? list.hashCode() : 0)) * 31;
        String str3 = this.content;
        int iHashCode5 = ((iHashCode4 + (str3 != null ? str3.hashCode() : 0)) * 31 + (this.liked ? 1 : 0)) * 31;
        long j = this.releaseTime;
        String str4 = this.distanceLabel;
        // Long fields fold their two 32-bit halves with XOR, as Long.hashCode does: 5 gives 5,
        // while 2^32 + 1 gives 0.
        int iHashCode6 = ((iHashCode5 + ((int) (j ^ (j >>> 32)))) * 31 + (str4 != null ? str4.hashCode() : 0)) * 31;
        long j2 = this.distance;
        int i = ((((iHashCode6 + ((int) (j2 ^ (j2 >>> 32)))) * 31) + (this.auditing ? 1 : 0)) * 31 + (this.showStatus ? 1 : 0)) * 31;
        Function1<? super Boolean, Unit> onLikeClick = this.onLikeClick;
        int iHashCode7 = (i + (onLikeClick != null ? onLikeClick.hashCode() : 0)) * 31;
        Function1<? super Integer, Unit> onPhotoClick = this.onPhotoClick;
        int iHashCode8 = (iHashCode7 + (onPhotoClick != null ? onPhotoClick.hashCode() : 0)) * 31;
        Function0<Unit> onContentClick = this.onContentClick;
        int iHashCode9 = (iHashCode8 + (onContentClick != null ? onContentClick.hashCode() : 0)) * 31;
        Function1<? super View, Unit> onLongClick = this.onLongClick;
        return iHashCode9 + (onLongClick != null ? onLongClick.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Labels follow what bind shows, not the field names: feedLikeCount is releaseTime,
        // feedDistance is distanceLabel, and feedReleaseTime is distance. online, signature and
        // commentCount are not printed.
        return "FeedEpoxyModel_{nickname=" + this.nickname + ", avatarUrl=" + this.avatarUrl + ", manOrNot=" + this.man + ", age=" + this.age + ", vipOrNot=" + this.vip + ", feedPhotoList=" + this.photoList + ", feedContent=" + this.content + ", feedLikedOrNot=" + this.liked + ", feedLikeCount=" + this.releaseTime + ", feedDistance=" + this.distanceLabel + ", feedReleaseTime=" + this.distance + ", feedAuditing=" + this.auditing + ", showFeedStatusOrNot=" + this.showStatus + "}" + super.toString();
    }
}
