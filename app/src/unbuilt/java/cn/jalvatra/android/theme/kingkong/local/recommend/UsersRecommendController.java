package cn.jalvatra.android.theme.kingkong.local.recommend;

import ad.a_2;
import ad.l_2;

import android.content.Context;

import recommend.RecommendUserModel;
import app.permission.AppUiUtils;

import cn.jalvatra.android.api.user.UserInfo;

import com.airbnb.epoxy.TypedEpoxyController;

import java.util.List;

import pc.i_2;
import pc.m_2;

/**
 * 功能点：推荐用户列表
 *
 */
public final class UsersRecommendController extends TypedEpoxyController<List<UserInfo>> {

    private final Context context;

    private l_2<? super UserInfo, m_2> onItemClick;

    private l_2<? super UserInfo, m_2> onItemActionClick;

    public UsersRecommendController(Context context) {
        this.context = context;
    }

    @Override
    public void buildModels(List<UserInfo> data) {
        // A null list adds no rows.
        if (data == null) return;

        for (UserInfo user : data) {
            RecommendUserModel model = new RecommendUserModel();

            model.userId(user.getUserId());
            // Unlike the feed and call-detail rows, nickname and avatar are passed as-is, null
            // included.
            model.nickname(user.getNickname());
            model.avatar(user.getAvatar());
            model.signature(user.getSignature());
            model.city(user.getCity());
            model.tags(user.getTags());

            // 仅读取，结果未使用
            i_2 lazyValue = AppUiUtils.lazyValue;
            // A user is online only when the status is exactly 1.
            model.online(user.getOnlineStatus() == 1);
            // Non-positive ages show "~". For example, 0 gives "~" and 23 gives "23".
            model.age(user.getAge() > 0 ? String.valueOf(user.getAge()) : "~");
            model.distance(user.getDistance());

            // Both handlers read their listener at click time, so setting one after the build
            // takes effect without a rebuild. A null listener ignores the click.
            model.onItemClick(new a_2() {
                @Override
                public final Object C() {
                    l_2 onItemClick = UsersRecommendController.this.getOnItemClick();
                    if (onItemClick != null) {
                        onItemClick.m(user);
                    }
                    return m_2.a;
                }
            });

            model.onActionClick(new a_2() {
                @Override
                public final Object C() {
                    l_2 onItemActionClick = UsersRecommendController.this.getOnItemActionClick();
                    if (onItemActionClick != null) {
                        onItemActionClick.m(user);
                    }
                    return m_2.a;
                }
            });

            add(model);
        }
    }

    /**
     * The cast from a "? super UserInfo" listener is unchecked, but such a listener always accepts
     * a UserInfo argument.
     */
    public final l_2<UserInfo, m_2> getOnItemActionClick() {
        return (l_2<UserInfo, m_2>) onItemActionClick;
    }

    public final l_2<UserInfo, m_2> getOnItemClick() {
        return (l_2<UserInfo, m_2>) onItemClick;
    }

    public final void setOnItemActionClick(l_2<? super UserInfo, m_2> onItemActionClick) {
        this.onItemActionClick = onItemActionClick;
    }

    public final void setOnItemClick(l_2<? super UserInfo, m_2> onItemClick) {
        this.onItemClick = onItemClick;
    }
}
