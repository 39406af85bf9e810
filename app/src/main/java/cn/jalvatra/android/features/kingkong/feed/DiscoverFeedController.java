/*
 * Turns three inputs into Epoxy list models: the feed posts, a nullable flag that allows the
 * say-hi button, and the ad items. buildModels adds one top banner when ads exist, then one
 * DiscoverFeedViewModel per post. Each post's display flags come from comparing its author with
 * the logged-in user's id and gender. Screens supply behaviour through seven callback properties.
 * Every click lambda reads its property through the getter at click time, so a callback set or
 * replaced after the models are built still receives clicks, and a null callback makes the click
 * do nothing.
 */
package cn.jalvatra.android.features.kingkong.feed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.view.View;

import cn.jalvatra.android.api.user.UserInfo;
import cn.jalvatra.android.app.AdsItem;

import com.airbnb.epoxy.Typed3EpoxyController;

import app.feed.DiscoverFeedViewModel;
import app.feed.FeedTopBannerModel;

import java.util.List;

import app.login.LoginManager;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.permission.AppUiUtils;
import app.permission.DateUtils;

import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public class DiscoverFeedController extends Typed3EpoxyController {
    private Function2<? super FeedsModel, ? super Integer, Unit> imageClick;
    private Function1<? super AdsItem, Unit> onBannerClick;
    private Function1<? super UserInfo, Unit> onChatClick;
    private Function2<? super FeedsModel, ? super View, Unit> onMoreActionClick;
    private Function1<? super UserInfo, Unit> onSayHiClick;
    /**
     * Affects only posts by the logged-in user: when false, their more-actions button is hidden,
     * while posts by anyone else always show it.
     */
    private final boolean showMoreDeleteBtn;
    private Function2<? super FeedsModel, ? super Boolean, Unit> thumbupClick;
    private Function1<? super UserInfo, Unit> userAvatarClick;

    public DiscoverFeedController() {
        // Passes mask 1, so the boolean argument is ignored and showMoreDeleteBtn ends up false.
        this(false, 1, null);
    }

    // Bit 0 of mask selects the default value for showMoreDeleteBtn.
    public DiscoverFeedController(boolean showMoreDeleteBtn, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : showMoreDeleteBtn);
    }

    public DiscoverFeedController(boolean showMoreDeleteBtn) {
        this.showMoreDeleteBtn = showMoreDeleteBtn;
    }

    public final Function2<FeedsModel, Integer, Unit> getImageClick() {
        return (Function2<FeedsModel, Integer, Unit>) this.imageClick;
    }

    public final void setImageClick(Function2<? super FeedsModel, ? super Integer, Unit> imageClick) {
        this.imageClick = imageClick;
    }

    public final Function1<AdsItem, Unit> getOnBannerClick() {
        return (Function1<AdsItem, Unit>) this.onBannerClick;
    }

    public final void setOnBannerClick(Function1<? super AdsItem, Unit> onBannerClick) {
        this.onBannerClick = onBannerClick;
    }

    public final Function1<UserInfo, Unit> getUserAvatarClick() {
        return (Function1<UserInfo, Unit>) this.userAvatarClick;
    }

    public final void setUserAvatarClick(Function1<? super UserInfo, Unit> userAvatarClick) {
        this.userAvatarClick = userAvatarClick;
    }

    public final Function1<UserInfo, Unit> getOnChatClick() {
        return (Function1<UserInfo, Unit>) this.onChatClick;
    }

    public final void setOnChatClick(Function1<? super UserInfo, Unit> onChatClick) {
        this.onChatClick = onChatClick;
    }

    public final Function2<FeedsModel, Boolean, Unit> getThumbupClick() {
        return (Function2<FeedsModel, Boolean, Unit>) this.thumbupClick;
    }

    public final void setThumbupClick(Function2<? super FeedsModel, ? super Boolean, Unit> thumbupClick) {
        this.thumbupClick = thumbupClick;
    }

    public final Function1<UserInfo, Unit> getOnSayHiClick() {
        return (Function1<UserInfo, Unit>) this.onSayHiClick;
    }

    public final void setOnSayHiClick(Function1<? super UserInfo, Unit> onSayHiClick) {
        this.onSayHiClick = onSayHiClick;
    }

    public final Function2<FeedsModel, View, Unit> getOnMoreActionClick() {
        return (Function2<FeedsModel, View, Unit>) this.onMoreActionClick;
    }

    public final void setOnMoreActionClick(Function2<? super FeedsModel, ? super View, Unit> onMoreActionClick) {
        this.onMoreActionClick = onMoreActionClick;
    }

    @Override
    public void buildModels(Object obj, Object obj2, Object obj3) {
        // Bridge for Typed3EpoxyController's untyped callback; the casts assume setData was given
        // a List, a Boolean and a List in that order, and other types fail with
        // ClassCastException.
        buildModels((List) obj, (Boolean) obj2, (List) obj3);
    }

    public void buildModels(List<FeedsModel> feedsList, Boolean enableSayHi, List<AdsItem> adsList) {
        // The banner is added only for a non-null, non-empty ad list, always before the posts, so
        // it is the first row; its fixed id "banner" keeps it the same Epoxy item across rebuilds.
        if (!(adsList == null || adsList.isEmpty())) {
            FeedTopBannerModel feedTopBannerModel = new FeedTopBannerModel();
            feedTopBannerModel.id("banner");
            // Epoxy expects onMutation before each field write on a model, which lets it reject
            // changes to a model that was already added; the same call precedes onAdsClick below.
            feedTopBannerModel.onMutation();
            feedTopBannerModel.adsItems = adsList;
            // Receives the tapped AdsItem from the banner and forwards it to onBannerClick as that
            // property stands at click time.
            final class BannerClick extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object o) {
                    AdsItem item = (AdsItem) o;
                    Function1<AdsItem, Unit> onBannerClick = DiscoverFeedController.this.getOnBannerClick();
                    if (onBannerClick != null) {
                        onBannerClick.invoke(item);
                    }
                    return Unit.INSTANCE;
                }

                public BannerClick() {
                    super(1);
                }
            }
            BannerClick bannerClick = new BannerClick();
            feedTopBannerModel.onMutation();
            feedTopBannerModel.onAdsClick = bannerClick;
            add(feedTopBannerModel);
        }
        // A null feed list adds no post rows, though the banner above may still appear.
        if (feedsList != null) {
            int i = 0;
            for (FeedsModel next : feedsList) {
                int nextIndex = i + 1;
                // i turns negative only when the counter wraps after Integer.MAX_VALUE items, and
                // then the Kotlin helper throws instead of handing out a negative position.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                final FeedsModel feedsModel = next;
                final UserInfo userInfo = feedsModel.getUserInfo();
                long userId = userInfo.getUserId();
                Long loginUserId = LoginManager.getUserId();
                // With no logged-in user the id is null, so no post counts as the user's own.
                boolean isLoginUser = loginUserId != null && userId == loginUserId.longValue();
                boolean isSameSex = userInfo.getSex() == LoginManager.getGender();
                DiscoverFeedViewModel discoverFeedViewModel = new DiscoverFeedViewModel();
                // Position is the index within feedsList, not within the adapter: with a banner
                // present, the first post still gets 0.
                discoverFeedViewModel.setPosition(i);
                discoverFeedViewModel.setFeedId(feedsModel.getFeedId());
                String nickname = userInfo.getNickname();
                if (nickname == null) {
                    nickname = "";
                }
                discoverFeedViewModel.setNickname(nickname);
                String avatarUrl = userInfo.getAvatarUrl();
                if (avatarUrl == null) {
                    avatarUrl = "";
                }
                discoverFeedViewModel.setAvatarUrl(avatarUrl);
                discoverFeedViewModel.setContent(feedsModel.getContent());
                // releaseTime holds seconds and is widened to long before multiplying, because an
                // int product would overflow: 1,700,000,000 s times 1000 is 1.7e12, far above
                // Integer.MAX_VALUE (about 2.1e9).
                discoverFeedViewModel.setTimeStr(DateUtils.formatRelative(DateUtils.fromMillis(((long) feedsModel.getReleaseTime()) * 1000)));
                discoverFeedViewModel.setViewCounts(feedsModel.getViewCounts());
                discoverFeedViewModel.setThumbUpCount(feedsModel.getThumbUpCount());
                discoverFeedViewModel.setThumbUpStatus(feedsModel.getUserIsThumbUp());
                // Posts without photos get an empty list, so the view never receives null.
                List images = feedsModel.getImages();
                if (images == null) {
                    images = CollectionsKt.emptyList();
                }
                discoverFeedViewModel.setImageUrlList(images);
                discoverFeedViewModel.setVipStatus(userInfo.isVip());
                discoverFeedViewModel.setHumanAuthStatus(userInfo.getHumanAuthStatus());
                // Say-hi shows only when all three hold: enableSayHi is true (null counts as
                // false), the post is not the user's own, and the author's sex differs from the
                // user's gender; for example, enableSayHi true on another same-sex user's post
                // gives false.
                discoverFeedViewModel.setShowSayHiBtn((enableSayHi != null ? enableSayHi.booleanValue() : false) && !isLoginUser && !isSameSex);
                // Details are blocked only for another user's post of the same sex; the user's own
                // posts and posts by the other sex stay openable.
                if (!isSameSex || isLoginUser) {
                    discoverFeedViewModel.setCanCheckDetail(true);
                } else {
                    discoverFeedViewModel.setCanCheckDetail(false);
                }
                discoverFeedViewModel.setCanStartChat(userInfo.isCanStartChat());
                discoverFeedViewModel.setSex(userInfo.getSex());
                // True for every other user's post; for the user's own post it follows
                // showMoreDeleteBtn.
                discoverFeedViewModel.setCanShowMore(!isLoginUser || this.showMoreDeleteBtn);
                discoverFeedViewModel.setBasicInfoStr(AppUiUtils.buildUserSummary(userInfo));
                // Each lambda class below closes over this iteration's feedsModel or userInfo, so
                // a click reports the post or author of its own row.
                final class ThumbUpClick extends Lambda implements Function1 {
                    @Override
                    public final Object invoke(Object o) {
                        // The Boolean comes from the view and is passed on unchanged together with
                        // the post.
                        Boolean thumbUp = (Boolean) o;
                        Function2<FeedsModel, Boolean, Unit> thumbupClick = DiscoverFeedController.this.getThumbupClick();
                        if (thumbupClick != null) {
                            thumbupClick.invoke(feedsModel, thumbUp);
                        }
                        return Unit.INSTANCE;
                    }

                    public ThumbUpClick() {
                        super(1);
                    }
                }
                discoverFeedViewModel.setOnThumbUpClick(new ThumbUpClick());
                final class ImageClick extends Lambda implements Function1 {
                    @Override
                    public final Object invoke(Object o) {
                        // Index of the tapped image in the post's image list, forwarded with the
                        // post.
                        Integer imageIndex = (Integer) o;
                        Function2<FeedsModel, Integer, Unit> imageClick = DiscoverFeedController.this.getImageClick();
                        if (imageClick != null) {
                            imageClick.invoke(feedsModel, imageIndex);
                        }
                        return Unit.INSTANCE;
                    }

                    public ImageClick() {
                        super(1);
                    }
                }
                discoverFeedViewModel.setOnImageClick(new ImageClick());
                // The avatar, say-hi and chat lambdas take no argument from the view and hand the
                // captured author to their callback.
                final class AvatarClick extends Lambda implements Function0 {
                    @Override
                    public final Object invoke() {
                        Function1<UserInfo, Unit> userAvatarClick = DiscoverFeedController.this.getUserAvatarClick();
                        if (userAvatarClick != null) {
                            userAvatarClick.invoke(userInfo);
                        }
                        return Unit.INSTANCE;
                    }

                    public AvatarClick() {
                        super(0);
                    }
                }
                discoverFeedViewModel.setOnAvatarClick(new AvatarClick());
                final class SayHiClick extends Lambda implements Function0 {
                    @Override
                    public final Object invoke() {
                        Function1<UserInfo, Unit> onSayHiClick = DiscoverFeedController.this.getOnSayHiClick();
                        if (onSayHiClick != null) {
                            onSayHiClick.invoke(userInfo);
                        }
                        return Unit.INSTANCE;
                    }

                    public SayHiClick() {
                        super(0);
                    }
                }
                discoverFeedViewModel.setOnSayHiClick(new SayHiClick());
                final class ChatClick extends Lambda implements Function0 {
                    @Override
                    public final Object invoke() {
                        Function1<UserInfo, Unit> onChatClick = DiscoverFeedController.this.getOnChatClick();
                        if (onChatClick != null) {
                            onChatClick.invoke(userInfo);
                        }
                        return Unit.INSTANCE;
                    }

                    public ChatClick() {
                        super(0);
                    }
                }
                discoverFeedViewModel.setOnChatClick(new ChatClick());
                final class MoreActionClick extends Lambda implements Function1 {
                    @Override
                    public final Object invoke(Object o) {
                        // The tapped view is forwarded with the post to onMoreActionClick.
                        View view = (View) o;
                        Function2<FeedsModel, View, Unit> onMoreActionClick = DiscoverFeedController.this.getOnMoreActionClick();
                        if (onMoreActionClick != null) {
                            onMoreActionClick.invoke(feedsModel, view);
                        }
                        return Unit.INSTANCE;
                    }

                    public MoreActionClick() {
                        super(1);
                    }
                }
                discoverFeedViewModel.setOnMoreActionClick(new MoreActionClick());
                // Models are added in list order, so rows appear in the order of feedsList.
                add(discoverFeedViewModel);
                i = nextIndex;
            }
        }
    }
}
