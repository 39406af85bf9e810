package cn.jalvatra.android.features.kingkong.feed;

import ad.a_2;
import ad.l_2;
import ad.p_2;

import android.view.View;

import cn.jalvatra.android.api.user.UserInfo;
import cn.jalvatra.android.app.AdsItem;

import com.airbnb.epoxy.Typed3EpoxyController;

import app.feed.DiscoverFeedViewModel;
import app.feed.FeedTopBannerModel;

import java.util.List;

import app.login.LoginManager;

import pc.m_2;

import app.permission.AppUiUtils;
import app.permission.DateUtils;

import qc.q_2;

/**
 * Builds the discover feed as an optional top banner followed by one row per feed. The three typed
 * inputs are the feed list, the say-hi switch and the ads list, in that order. Every click handler
 * reads its listener when the click happens, not when the model is built. A listener set after
 * building still takes effect, and a null listener makes the click do nothing.
 */
public class DiscoverFeedController extends Typed3EpoxyController {
    private p_2<? super FeedsModel, ? super Integer, m_2> imageClick;
    private l_2<? super AdsItem, m_2> onBannerClick;
    private l_2<? super UserInfo, m_2> onChatClick;
    private p_2<? super FeedsModel, ? super View, m_2> onMoreActionClick;
    private l_2<? super UserInfo, m_2> onSayHiClick;
    private final boolean showMoreDeleteBtn;
    private p_2<? super FeedsModel, ? super Boolean, m_2> thumbupClick;
    private l_2<? super UserInfo, m_2> userAvatarClick;

    /**
     * Mask bit 0 is set here, so showMoreDeleteBtn ends up false.
     */
    public DiscoverFeedController() {
        this(false, 1, null);
    }

    // Bit 0 of mask selects the default value for showMoreDeleteBtn.
    public DiscoverFeedController(boolean showMoreDeleteBtn, int mask, bd.f_2 marker) {
        this((mask & 1) != 0 ? false : showMoreDeleteBtn);
    }

    public DiscoverFeedController(boolean showMoreDeleteBtn) {
        this.showMoreDeleteBtn = showMoreDeleteBtn;
    }

    public final p_2<FeedsModel, Integer, m_2> getImageClick() {
        return (p_2<FeedsModel, Integer, m_2>) this.imageClick;
    }

    public final void setImageClick(p_2<? super FeedsModel, ? super Integer, m_2> imageClick) {
        this.imageClick = imageClick;
    }

    public final l_2<AdsItem, m_2> getOnBannerClick() {
        return (l_2<AdsItem, m_2>) this.onBannerClick;
    }

    public final void setOnBannerClick(l_2<? super AdsItem, m_2> onBannerClick) {
        this.onBannerClick = onBannerClick;
    }

    public final l_2<UserInfo, m_2> getUserAvatarClick() {
        return (l_2<UserInfo, m_2>) this.userAvatarClick;
    }

    public final void setUserAvatarClick(l_2<? super UserInfo, m_2> userAvatarClick) {
        this.userAvatarClick = userAvatarClick;
    }

    public final l_2<UserInfo, m_2> getOnChatClick() {
        return (l_2<UserInfo, m_2>) this.onChatClick;
    }

    public final void setOnChatClick(l_2<? super UserInfo, m_2> onChatClick) {
        this.onChatClick = onChatClick;
    }

    public final p_2<FeedsModel, Boolean, m_2> getThumbupClick() {
        return (p_2<FeedsModel, Boolean, m_2>) this.thumbupClick;
    }

    public final void setThumbupClick(p_2<? super FeedsModel, ? super Boolean, m_2> thumbupClick) {
        this.thumbupClick = thumbupClick;
    }

    public final l_2<UserInfo, m_2> getOnSayHiClick() {
        return (l_2<UserInfo, m_2>) this.onSayHiClick;
    }

    public final void setOnSayHiClick(l_2<? super UserInfo, m_2> onSayHiClick) {
        this.onSayHiClick = onSayHiClick;
    }

    public final p_2<FeedsModel, View, m_2> getOnMoreActionClick() {
        return (p_2<FeedsModel, View, m_2>) this.onMoreActionClick;
    }

    public final void setOnMoreActionClick(p_2<? super FeedsModel, ? super View, m_2> onMoreActionClick) {
        this.onMoreActionClick = onMoreActionClick;
    }

    @Override
    public void buildModels(Object obj, Object obj2, Object obj3) {
        // The typed data must arrive as List, Boolean and List in this order; any other type fails
        // this cast with ClassCastException.
        buildModels((List) obj, (Boolean) obj2, (List) obj3);
    }

    public void buildModels(List<FeedsModel> feedsList, Boolean enableSayHi, List<AdsItem> adsList) {
        // A null or empty ads list adds no banner row at all, rather than an empty banner.
        if (!(adsList == null || adsList.isEmpty())) {
            FeedTopBannerModel feedTopBannerModel = new FeedTopBannerModel();
            // The fixed id works because at most one banner is added per build. Epoxy ids must
            // stay unique among the models of one build.
            feedTopBannerModel.id("banner");
            // onMutation runs before each direct field write, as a generated setter would do. The
            // model must not change after add().
            feedTopBannerModel.onMutation();
            feedTopBannerModel.adsItems = adsList;
            final class BannerClick extends bd.l_2 implements l_2 {
                @Override
                public final Object m(Object o) {
                    AdsItem item = (AdsItem) o;
                    l_2<AdsItem, m_2> onBannerClick = DiscoverFeedController.this.getOnBannerClick();
                    if (onBannerClick != null) {
                        onBannerClick.m(item);
                    }
                    return m_2.a;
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
        if (feedsList != null) {
            int i = 0;
            // The position index counts feeds only, so the first feed is position 0 whether or not
            // a banner was added.
            for (FeedsModel next : feedsList) {
                int nextIndex = i + 1;
                // This branch is reached only if the index wraps past Integer.MAX_VALUE, and it
                // always ends in a throw.
                if (i < 0) {
                    bd.e_2.t();
                    throw null;
                }
                final FeedsModel feedsModel = next;
                final UserInfo userInfo = feedsModel.getUserInfo();
                long userId = userInfo.getUserId();
                Long loginUserId = LoginManager.getLoginUserId();
                // When nobody is logged in, the login id is null and no feed counts as the user's
                // own.
                boolean isLoginUser = loginUserId != null && userId == loginUserId.longValue();
                boolean isSameSex = userInfo.getSex() == LoginManager.getGender();
                DiscoverFeedViewModel discoverFeedViewModel = new DiscoverFeedViewModel();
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
                // releaseTime is in seconds. It is widened to long before multiplying, so
                // 1,700,000,000 s becomes 1,700,000,000,000 ms instead of overflowing int.
                discoverFeedViewModel.setTimeStr(DateUtils.formatRelative(DateUtils.fromMillis(((long) feedsModel.getReleaseTime()) * 1000)));
                discoverFeedViewModel.setViewCounts(feedsModel.getViewCounts());
                discoverFeedViewModel.setThumbUpCount(feedsModel.getThumbUpCount());
                discoverFeedViewModel.setThumbUpStatus(feedsModel.getUserIsThumbUp());
                List images = feedsModel.getImages();
                if (images == null) {
                    images = q_2.a;
                }
                discoverFeedViewModel.setImageUrlList(images);
                discoverFeedViewModel.setVipStatus(userInfo.isVip());
                discoverFeedViewModel.setHumanAuthStatus(userInfo.getHumanAuthStatus());
                // Say-hi is shown only when enableSayHi is true, the author is not the logged-in
                // user, and the author's sex differs from the logged-in gender. A null enableSayHi
                // counts as false.
                discoverFeedViewModel.setShowSayHiBtn((enableSayHi != null ? enableSayHi.booleanValue() : false) && !isLoginUser && !isSameSex);
                // Detail can be opened for the user's own feeds and for opposite-sex authors.
                // Feeds by other same-sex authors cannot be opened.
                if (!isSameSex || isLoginUser) {
                    discoverFeedViewModel.setCanCheckDetail(true);
                } else {
                    discoverFeedViewModel.setCanCheckDetail(false);
                }
                discoverFeedViewModel.setCanStartChat(userInfo.isCanStartChat());
                discoverFeedViewModel.setSex(userInfo.getSex());
                // The more-action button always shows on other users' feeds. On the user's own
                // feeds it shows only when showMoreDeleteBtn is true.
                discoverFeedViewModel.setCanShowMore(!isLoginUser || this.showMoreDeleteBtn);
                discoverFeedViewModel.setBasicInfoStr(AppUiUtils.buildUserSummary(userInfo));
                // Each handler captures this row's feedsModel and userInfo, so a click reports the
                // item its row was built from.
                final class ThumbUpClick extends bd.l_2 implements l_2 {
                    @Override
                    public final Object m(Object o) {
                        Boolean thumbUp = (Boolean) o;
                        p_2<FeedsModel, Boolean, m_2> thumbupClick = DiscoverFeedController.this.getThumbupClick();
                        if (thumbupClick != null) {
                            thumbupClick.z(feedsModel, thumbUp);
                        }
                        return m_2.a;
                    }

                    public ThumbUpClick() {
                        super(1);
                    }
                }
                discoverFeedViewModel.setOnThumbUpClick(new ThumbUpClick());
                final class ImageClick extends bd.l_2 implements l_2 {
                    @Override
                    public final Object m(Object o) {
                        Integer imageIndex = (Integer) o;
                        p_2<FeedsModel, Integer, m_2> imageClick = DiscoverFeedController.this.getImageClick();
                        if (imageClick != null) {
                            imageClick.z(feedsModel, imageIndex);
                        }
                        return m_2.a;
                    }

                    public ImageClick() {
                        super(1);
                    }
                }
                discoverFeedViewModel.setOnImageClick(new ImageClick());
                final class AvatarClick extends bd.l_2 implements a_2 {
                    @Override
                    public final Object C() {
                        l_2<UserInfo, m_2> userAvatarClick = DiscoverFeedController.this.getUserAvatarClick();
                        if (userAvatarClick != null) {
                            userAvatarClick.m(userInfo);
                        }
                        return m_2.a;
                    }

                    public AvatarClick() {
                        super(0);
                    }
                }
                discoverFeedViewModel.setOnAvatarClick(new AvatarClick());
                final class SayHiClick extends bd.l_2 implements a_2 {
                    @Override
                    public final Object C() {
                        l_2<UserInfo, m_2> onSayHiClick = DiscoverFeedController.this.getOnSayHiClick();
                        if (onSayHiClick != null) {
                            onSayHiClick.m(userInfo);
                        }
                        return m_2.a;
                    }

                    public SayHiClick() {
                        super(0);
                    }
                }
                discoverFeedViewModel.setOnSayHiClick(new SayHiClick());
                final class ChatClick extends bd.l_2 implements a_2 {
                    @Override
                    public final Object C() {
                        l_2<UserInfo, m_2> onChatClick = DiscoverFeedController.this.getOnChatClick();
                        if (onChatClick != null) {
                            onChatClick.m(userInfo);
                        }
                        return m_2.a;
                    }

                    public ChatClick() {
                        super(0);
                    }
                }
                discoverFeedViewModel.setOnChatClick(new ChatClick());
                final class MoreActionClick extends bd.l_2 implements l_2 {
                    @Override
                    public final Object m(Object o) {
                        View view = (View) o;
                        p_2<FeedsModel, View, m_2> onMoreActionClick = DiscoverFeedController.this.getOnMoreActionClick();
                        if (onMoreActionClick != null) {
                            onMoreActionClick.z(feedsModel, view);
                        }
                        return m_2.a;
                    }

                    public MoreActionClick() {
                        super(1);
                    }
                }
                discoverFeedViewModel.setOnMoreActionClick(new MoreActionClick());
                add(discoverFeedViewModel);
                i = nextIndex;
            }
        }
    }
}
