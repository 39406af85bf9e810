/*
 * Builds one voice-call user Epoxy item per UserInfo, in list order, copying profile fields
 * including voice price, tags and distance onto each. Item clicks and action-button clicks each
 * call a replaceable listener with the item's own user, fetched through the getters at click time.
 * With no listener set, the click is ignored.
 */
package cn.jalvatra.android.theme.kingkong.local.voicecall;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import android.content.Context;

import app.permission.AppUiUtils;
import voicecall.VoiceCallUserModel;

import cn.jalvatra.android.api.user.UserInfo;

import com.airbnb.epoxy.TypedEpoxyController;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * 功能点：语音通话用户列表
 *
 */
public final class UsersVoiceCallController extends TypedEpoxyController<List<UserInfo>> {

    private final Context context;

    private Function1<? super UserInfo, Unit> onItemClick;

    private Function1<? super UserInfo, Unit> onItemActionClick;

    public UsersVoiceCallController(Context context) {
        this.context = context;
    }

    @Override
    public void buildModels(List<UserInfo> data) {
        // A null list leaves the controller with no items.
        if (data == null) return;

        for (UserInfo user : data) {
            VoiceCallUserModel model = new VoiceCallUserModel();

            model.userId(user.getUserId());
            model.nickname(user.getNickname());
            model.avatar(user.getAvatar());
            model.signature(user.getSignature());
            model.voicePrice(user.getVoicePrice());
            model.tags(user.getTags());

            // 仅读取，结果未使用
            // A user is online only when the status is exactly 1.
            model.online(user.getOnlineStatus());
            // The age text is "~" for zero or negative ages, e.g. -1 or 0, and the number
            // otherwise, e.g. 31 becomes "31".
            model.age(user.getAge() > 0 ? String.valueOf(user.getAge()) : "~");
            model.distance(user.getDistance());

            model.onItemClick(new Function0() {
                @Override
                public final Object invoke() {
                    // Fetched on every click rather than at build time, so setOnItemClick can be
                    // called later without rebuilding the models.
                    Function1 onItemClick = UsersVoiceCallController.this.getOnItemClick();
                    if (onItemClick != null) {
                        onItemClick.invoke(user);
                    }
                    return Unit.INSTANCE;
                }
            });

            model.onActionClick(new Function0() {
                @Override
                public final Object invoke() {
                    // Action-button counterpart, forwarding the same user.
                    Function1 onItemActionClick = UsersVoiceCallController.this.getOnItemActionClick();
                    if (onItemActionClick != null) {
                        onItemActionClick.invoke(user);
                    }
                    return Unit.INSTANCE;
                }
            });

            add(model);
        }
    }

    /**
     * Returns the listener with its wildcard type narrowed; calling it with a UserInfo matches
     * what any stored listener accepts.
     */
    public final Function1<UserInfo, Unit> getOnItemActionClick() {
        return (Function1<UserInfo, Unit>) onItemActionClick;
    }

    public final Function1<UserInfo, Unit> getOnItemClick() {
        return (Function1<UserInfo, Unit>) onItemClick;
    }

    /**
     * Replacing or clearing a listener changes only what later clicks call.
     */
    public final void setOnItemActionClick(Function1<? super UserInfo, Unit> onItemActionClick) {
        this.onItemActionClick = onItemActionClick;
    }

    public final void setOnItemClick(Function1<? super UserInfo, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }
}
