/*
 * Builds the discover feed's Epoxy items: an optional top banner first, then one item per feed
 * post in list order. Each post's item gets the author's profile fields, the post's content and
 * counts, a flag for whether the author is the logged-in user, and four click handlers. Every
 * handler looks up its listener from the parent controller only when clicked and does nothing if
 * that listener is null, so listeners set after a build still take effect. hasMoreData is not read
 * here.
 */
package cn.jalvatra.android.theme.kingkong.feed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import android.view.View;

import app.feed.FeedTopBannerModel;
import app.feed2.FeedEpoxyModel_;
import app.login.LoginManager;
import app.permission.AppUiUtils;

import kotlin.Lazy;

import cn.jalvatra.android.api.user.UserInfo;
import cn.jalvatra.android.app.AdsItem;
import cn.jalvatra.android.features.kingkong.feed.DiscoverFeedController;
import cn.jalvatra.android.features.kingkong.feed.FeedsModel;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class FeedController extends DiscoverFeedController {

    public FeedController() {
        super();
    }

    @Override
    public void buildModels(List<FeedsModel> data, Boolean hasMoreData, List<AdsItem> topBanners) {

        // The banner is skipped for a null or empty list; when present it is added before any
        // post, so it sits at the top.
        boolean bannerEmpty = topBanners == null || topBanners.isEmpty();
        if (!bannerEmpty) {
            FeedTopBannerModel model = new FeedTopBannerModel();
            model.id("banner");
            // onMutation() is called before each direct field write on the model, as Epoxy expects
            // for changes to model state.
            model.onMutation();
            model.adsItems = topBanners;
            Function1<AdsItem, Unit> bannerClick = new Function1<AdsItem, Unit>() {
                @Override
                public Unit invoke(AdsItem it) {
                    // banner点击
                    Function1<AdsItem, Unit> clickListener = getOnBannerClick();
                    if (clickListener != null) {
                        clickListener.invoke(it);
                    }
                    return Unit.INSTANCE;
                }
            };
            model.onMutation();
            model.onAdsClick = bannerClick;
            add(model);
        }

        // A null post list still keeps the banner added above.
        if (data == null) {
            return;
        }
        // Each post's position in data is its item id, e.g. the first post gets 0.
        int index = 0;
        for (FeedsModel feedsModel : data) {
            // 索引溢出
            if (index < 0) {
                // Thrown once the index wraps past Integer.MAX_VALUE, so item ids never repeat.
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            UserInfo user = feedsModel.getUser();

            // The owner flag is false when LoginManager has no user id; otherwise it is true only
            // if that id equals the post author's id.
            Long userId = LoginManager.getUserId();
            boolean own = userId != null && userId == user.getUserId();

            FeedEpoxyModel_ model = new FeedEpoxyModel_();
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
            Lazy lazyValue = AppUiUtils.lazyValue;
            model.online(user.getOnlineStatus());
            model.age(user.getAge());
            model.signature(user.getSignature());

            // A null image list becomes an empty one, so the model is never given null.
            List images = feedsModel.getImages();
            if (images == null) {
                images = CollectionsKt.emptyList();
            }
            model.images(images);

            model.content(feedsModel.getContent());
            model.likeCount(feedsModel.getLikeCount());
            model.commentCount(feedsModel.getCommentCount());
            model.applyDefaults();
            // createTime is multiplied by 1000 as a long, e.g. 1600 becomes 1600000.
            model.time(feedsModel.getCreateTime() * 1000L);
            model.own(own);

            // 点赞
            model.liked(feedsModel.isLiked());
            // Forwards this item's post together with the Boolean the item supplies, so the
            // listener knows which post the like belongs to.
            Function1<Boolean, Unit> likeClickListener = new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean it) {
                    Function2<FeedsModel, Boolean, Unit> clickListener = getThumbupClick();
                    if (clickListener != null) {
                        clickListener.invoke(feedsModel, it);
                    }
                    return Unit.INSTANCE;
                }
            };
            model.onLikeClick(likeClickListener);

            // 用户头像
            model.onAvatarClick(new Function0() {
                @Override
                public final Object invoke() {
                    // Hands the post's author, captured when the item was built, to the avatar
                    // listener.
                    Function1<UserInfo, Unit> clickListener = getUserAvatarClick();
                    if (clickListener != null) {
                        clickListener.invoke(user);
                    }
                    return Unit.INSTANCE;
                }
            });

            // 点击图片
            Function1<Integer, Unit> imageClickListener = new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer res) {
                    // Image clicks forward the post plus the Integer the item supplies.
                    Function2<FeedsModel, Integer, Unit> clickListener = getImageClick();
                    if (clickListener != null) {
                        clickListener.invoke(feedsModel, res);
                    }
                    return Unit.INSTANCE;
                }
            };
            model.onImageClick(imageClickListener);

            // 更多操作
            Function1<View, Unit> moreActionClickListener = new Function1<View, Unit>() {
                @Override
                public final Unit invoke(View it) {
                    // The more-action listener receives the post and the View the item supplies.
                    Function2<FeedsModel, View, Unit> clickListener = getOnMoreActionClick();
                    if (clickListener != null) {
                        clickListener.invoke(feedsModel, it);
                    }
                    return Unit.INSTANCE;
                }
            };
            model.onMoreClick(moreActionClickListener);

            // Post items are appended in list order, after the banner.
            add(model);
            index++;
        }
    }
}
