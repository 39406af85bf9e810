/*
 * Builds one recommended-user Epoxy item per UserInfo, in list order, copying profile fields such
 * as nickname, city, tags and distance onto each. Two optional listeners can be set through the
 * setters at any time. They are looked up only when an item or its action button is clicked, and
 * they receive that item's user. A null listener makes the click do nothing.
 */
package cn.jalvatra.android.theme.kingkong.local.recommend;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import android.content.Context;

import recommend.RecommendUserModel;
import app.permission.AppUiUtils;

import cn.jalvatra.android.api.user.UserInfo;

import com.airbnb.epoxy.TypedEpoxyController;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * 功能点：推荐用户列表
 *
 */
public final class UsersRecommendController extends TypedEpoxyController<List<UserInfo>> {

    private final Context context;

    private Function1<? super UserInfo, Unit> onItemClick;

    private Function1<? super UserInfo, Unit> onItemActionClick;

    public UsersRecommendController(Context context) {
        this.context = context;
    }

    @Override
    public void buildModels(List<UserInfo> data) {
        // A null list adds no items.
        if (data == null) return;

        for (UserInfo user : data) {
            RecommendUserModel model = new RecommendUserModel();

            model.userId(user.getUserId());
            model.nickname(user.getNickname());
            model.avatar(user.getAvatar());
            model.signature(user.getSignature());
            model.city(user.getCity());
            model.tags(user.getTags());

            // 仅读取，结果未使用
            // A user is online only when the status is exactly 1.
            model.online(user.getOnlineStatus());
            // Positive ages are shown as digits and anything else as "~"; e.g. 25 gives "25" and 0
            // gives "~".
            model.age(user.getAge() > 0 ? String.valueOf(user.getAge()) : "~");
            model.distance(user.getDistance());

            model.onItemClick(new Function0() {
                @Override
                public final Object invoke() {
                    // The listener is read at click time, so one set after the build still
                    // applies.
                    Function1 onItemClick = UsersRecommendController.this.getOnItemClick();
                    if (onItemClick != null) {
                        onItemClick.invoke(user);
                    }
                    return Unit.INSTANCE;
                }
            });

            model.onActionClick(new Function0() {
                @Override
                public final Object invoke() {
                    // Same lookup for the action button, passing the same captured user.
                    Function1 onItemActionClick = UsersRecommendController.this.getOnItemActionClick();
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
     * Casts the stored wildcard-typed listener to the exact type; calling it with a UserInfo is
     * always valid because the field only holds listeners that accept UserInfo or a supertype.
     */
    public final Function1<UserInfo, Unit> getOnItemActionClick() {
        return (Function1<UserInfo, Unit>) onItemActionClick;
    }

    public final Function1<UserInfo, Unit> getOnItemClick() {
        return (Function1<UserInfo, Unit>) onItemClick;
    }

    public final void setOnItemActionClick(Function1<? super UserInfo, Unit> onItemActionClick) {
        this.onItemActionClick = onItemActionClick;
    }

    public final void setOnItemClick(Function1<? super UserInfo, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }
}
