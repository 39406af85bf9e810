package cn.jalvatra.android.theme.kingkong.feed;

import ad.a_2;
import ad.l_2;
import ad.p_2;

import android.view.View;

import app.feed.FeedTopBannerModel;
import app.feed2.FeedEpoxyModel_;
import app.login.LoginManager;
import app.permission.AppUiUtils;

import bd.e_2;

import cn.jalvatra.android.api.user.UserInfo;
import cn.jalvatra.android.app.AdsItem;
import cn.jalvatra.android.features.kingkong.feed.DiscoverFeedController;
import cn.jalvatra.android.features.kingkong.feed.FeedsModel;

import java.util.List;

import pc.i_2;
import pc.m_2;

import qc.q_2;

public final class FeedController extends DiscoverFeedController {

    public FeedController() {
        super();
    }

    /**
     * The banner row is added before any feed rows, so it always sits at the top.
     */
    @Override
    public void buildModels(List<FeedsModel> data, Boolean hasMoreData, List<AdsItem> topBanners) {

        // The banner appears only for a non-null, non-empty list. Because of its fixed id
        // "banner", at most one is added per build.
        boolean bannerEmpty = topBanners == null || topBanners.isEmpty();
        if (!bannerEmpty) {
            FeedTopBannerModel model = new FeedTopBannerModel();
            model.id("banner");
            model.onMutation();
            model.banners = topBanners;
            l_2<AdsItem, m_2> bannerClick = new l_2<AdsItem, m_2>() {
                @Override
                public m_2 m(AdsItem it) {
                    // banner点击
                    l_2<AdsItem, m_2> clickListener = getOnBannerClick();
                    if (clickListener != null) {
                        clickListener.m(it);
                    }
                    return m_2.a;
                }
            };
            // Each direct field write is preceded by onMutation, and both writes happen before
            // add(model).
            model.onMutation();
            model.onBannerClick = bannerClick;
            add(model);
        }

        // This check comes after the banner, so a null feed list still shows the banner.
        if (data == null) {
            return;
        }
        int index = 0;
        for (FeedsModel feedsModel : data) {
            // 索引溢出
            if (index < 0) {
                e_2.t();
                throw null;
            }

            UserInfo user = feedsModel.getUser();

            Long userId = LoginManager.getUserId();
            // A row counts as the viewer's own only when someone is logged in and the ids match.
            // With no login it is always false.
            boolean own = userId != null && userId == user.getUserId();

            FeedEpoxyModel_ model = new FeedEpoxyModel_();
            // The id is the position among feed items only; the banner uses a string id instead.
            model.id(index);

            String nickname = user.getName();
            if (nickname == null) {
                nickname = "";
            }
            model.name(nickname);
            String avatar = user.getAvatar();
            if (avatar == null) {
                avatar = "";
            }
            model.avatar(avatar);
            // 仅读取，结果未使用
            i_2 lazyValue = AppUiUtils.lazyValue;
            // A user is online only when the status is exactly 1; any other value shows offline.
            model.online(user.getOnlineStatus() == 1);
            model.age(user.getAge());
            model.signature(user.getSignature());

            List images = feedsModel.getImages();
            if (images == null) {
                // Null images are replaced with q_2.a, so images() never receives null.
                images = q_2.a;
            }
            model.images(images);

            model.content(feedsModel.getContent());
            model.likeCount(feedsModel.getLikeCount());
            model.commentCount(feedsModel.getCommentCount());
            model.applyDefaults();
            // Creation time is turned from seconds into milliseconds in long arithmetic. For
            // example, 90 becomes 90000.
            model.time(feedsModel.getCreateTime() * 1000L);
            model.own(own);

            // 点赞
            model.liked(feedsModel.isLiked());
            // The click passes the feed item together with the Boolean it receives. The listener
            // is looked up at click time.
            l_2<Boolean, m_2> likeClickListener = new l_2<Boolean, m_2>() {
                @Override
                public m_2 m(Boolean it) {
                    p_2<FeedsModel, Boolean, m_2> clickListener = getThumbupClick();
                    if (clickListener != null) {
                        clickListener.z(feedsModel, it);
                    }
                    return m_2.a;
                }
            };
            model.onLikeClick(likeClickListener);

            // 用户头像
            model.onAvatarClick(new a_2() {
                @Override
                public final Object C() {
                    l_2<UserInfo, m_2> clickListener = getUserAvatarClick();
                    if (clickListener != null) {
                        clickListener.m(user);
                    }
                    return m_2.a;
                }
            });

            // 点击图片
            l_2<Integer, m_2> imageClickListener = new l_2<Integer, m_2>() {
                @Override
                public m_2 m(Integer res) {
                    p_2<FeedsModel, Integer, m_2> clickListener = getImageClick();
                    if (clickListener != null) {
                        clickListener.z(feedsModel, res);
                    }
                    return m_2.a;
                }
            };
            model.onImageClick(imageClickListener);

            // 更多操作
            l_2<View, m_2> moreActionClickListener = new l_2<View, m_2>() {
                @Override
                public final m_2 m(View it) {
                    p_2<FeedsModel, View, m_2> clickListener = getOnMoreActionClick();
                    if (clickListener != null) {
                        clickListener.z(feedsModel, it);
                    }
                    return m_2.a;
                }
            };
            model.onMoreClick(moreActionClickListener);

            add(model);
            index++;
        }
    }
}
