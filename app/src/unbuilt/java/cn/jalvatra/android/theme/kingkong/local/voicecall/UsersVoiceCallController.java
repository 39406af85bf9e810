package cn.jalvatra.android.theme.kingkong.local.voicecall;

import ad.a_2;
import ad.l_2;

import android.content.Context;

import app.permission.AppUiUtils;
import voicecall.VoiceCallUserModel;

import cn.jalvatra.android.api.user.UserInfo;

import com.airbnb.epoxy.TypedEpoxyController;

import java.util.List;

import pc.i_2;
import pc.m_2;

/**
 * 功能点：语音通话用户列表
 *
 */
public final class UsersVoiceCallController extends TypedEpoxyController<List<UserInfo>> {

    private final Context context;

    private l_2<? super UserInfo, m_2> onItemClick;

    private l_2<? super UserInfo, m_2> onItemActionClick;

    public UsersVoiceCallController(Context context) {
        this.context = context;
    }

    @Override
    public void buildModels(List<UserInfo> data) {
        // A null list adds no rows.
        if (data == null) return;

        for (UserInfo user : data) {
            VoiceCallUserModel model = new VoiceCallUserModel();

            model.userId(user.getUserId());
            // Nickname and avatar are passed as-is, null included, with no empty-string fallback.
            model.nickname(user.getNickname());
            model.avatar(user.getAvatar());
            model.signature(user.getSignature());
            model.voicePrice(user.getVoicePrice());
            model.tags(user.getTags());

            // 仅读取，结果未使用
            i_2 lazyValue = AppUiUtils.lazyValue;
            // A user is online only when the status is exactly 1.
            model.online(user.getOnlineStatus() == 1);
            // Non-positive ages show "~". For example, -1 gives "~" and 30 gives "30".
            model.age(user.getAge() > 0 ? String.valueOf(user.getAge()) : "~");
            model.distance(user.getDistance());

            // The listener is looked up when the click happens, so a later setOnItemClick or
            // setOnItemActionClick applies to rows already built. A null listener ignores the
            // click.
            model.onItemClick(new a_2() {
                @Override
                public final Object C() {
                    l_2 onItemClick = UsersVoiceCallController.this.getOnItemClick();
                    if (onItemClick != null) {
                        onItemClick.m(user);
                    }
                    return m_2.a;
                }
            });

            model.onActionClick(new a_2() {
                @Override
                public final Object C() {
                    l_2 onItemActionClick = UsersVoiceCallController.this.getOnItemActionClick();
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
     * The unchecked cast holds because a listener declared for a supertype of UserInfo also
     * accepts UserInfo.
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
