package cn.jalvatra.android.features.kingkong.feed;

import ad.a_2;
import ad.l_2;

import cn.jalvatra.android.api.user.UserInfo;

import com.airbnb.epoxy.TypedEpoxyController;

import feed.FeedThumbUpModel_;

import java.util.List;

import pc.m_2;

import app.permission.DateUtils;

/**
 * Builds one row per user who liked a feed, using the same listener rule as the discover feed: the
 * listener is read when the click happens, and a null listener means the click is ignored.
 */
public final class FeedThumbUpController extends TypedEpoxyController {
    private l_2<? super UserInfo, m_2> onChatClick;
    private l_2<? super UserInfo, m_2> onItemClick;
    private l_2<? super UserInfo, m_2> onSayHiClick;

    @Override
    public void buildModels(Object obj) {
        // The typed data must be a List, or this cast throws ClassCastException.
        buildModels((List) obj);
    }

    public final l_2<UserInfo, m_2> getOnChatClick() {
        return (l_2<UserInfo, m_2>) this.onChatClick;
    }

    public final void setOnChatClick(l_2<? super UserInfo, m_2> onChatClick) {
        this.onChatClick = onChatClick;
    }

    public final l_2<UserInfo, m_2> getOnItemClick() {
        return (l_2<UserInfo, m_2>) this.onItemClick;
    }

    public final void setOnItemClick(l_2<? super UserInfo, m_2> onItemClick) {
        this.onItemClick = onItemClick;
    }

    public final l_2<UserInfo, m_2> getOnSayHiClick() {
        return (l_2<UserInfo, m_2>) this.onSayHiClick;
    }

    public final void setOnSayHiClick(l_2<? super UserInfo, m_2> onSayHiClick) {
        this.onSayHiClick = onSayHiClick;
    }

    public void buildModels(List<FeedsThumbUpModel> list) {
        // A null list builds no rows.
        if (list != null) {
            int i = 0;
            for (FeedsThumbUpModel next : list) {
                int nextIndex = i + 1;
                // This branch is reached only if the index wraps past Integer.MAX_VALUE, and it
                // always ends in a throw.
                if (i < 0) {
                    bd.e_2.t();
                    throw null;
                }
                final FeedsThumbUpModel feedsThumbUpModel = next;
                FeedThumbUpModel_ model = new FeedThumbUpModel_();
                model.position(i);
                model.userId(feedsThumbUpModel.getUserInfo().getUserId());
                String avatarUrl = feedsThumbUpModel.getUserInfo().getAvatarUrl();
                if (avatarUrl == null) {
                    avatarUrl = "";
                }
                model.avatarUrl(avatarUrl);
                // This list shows the display name, not the nickname used in the discover feed. A
                // null name becomes an empty string.
                String displayName = feedsThumbUpModel.getUserInfo().getDisplayName();
                if (displayName == null) {
                    displayName = "";
                }
                model.nickname(displayName);
                // The like time is in seconds. The 1000L factor keeps the product in long, so
                // 1,700,000,000 s becomes 1,700,000,000,000 ms.
                model.timeDesc(DateUtils.formatMillisRelative(feedsThumbUpModel.getThumbUpTime() * 1000L));
                model.canStartChat(feedsThumbUpModel.getUserInfo().isCanStartChat());
                // Each handler captures this row's item, so all three clicks pass the user who
                // liked, not the last one in the loop.
                final class ChatClick extends bd.l_2 implements a_2 {
                    @Override
                    public final Object C() {
                        l_2<UserInfo, m_2> onChatClick = FeedThumbUpController.this.getOnChatClick();
                        if (onChatClick != null) {
                            onChatClick.m(feedsThumbUpModel.getUserInfo());
                        }
                        return m_2.a;
                    }

                    public ChatClick() {
                        super(0);
                    }
                }
                model.onChatClick(new ChatClick());
                final class SayHiClick extends bd.l_2 implements a_2 {
                    @Override
                    public final Object C() {
                        l_2<UserInfo, m_2> onSayHiClick = FeedThumbUpController.this.getOnSayHiClick();
                        if (onSayHiClick != null) {
                            onSayHiClick.m(feedsThumbUpModel.getUserInfo());
                        }
                        return m_2.a;
                    }

                    public SayHiClick() {
                        super(0);
                    }
                }
                model.onSayHiClick(new SayHiClick());
                final class ItemClick extends bd.l_2 implements a_2 {
                    @Override
                    public final Object C() {
                        l_2<UserInfo, m_2> onItemClick = FeedThumbUpController.this.getOnItemClick();
                        if (onItemClick != null) {
                            onItemClick.m(feedsThumbUpModel.getUserInfo());
                        }
                        return m_2.a;
                    }

                    public ItemClick() {
                        super(0);
                    }
                }
                model.onItemClick(new ItemClick());
                add(model);
                i = nextIndex;
            }
        }
    }
}
