/*
 * Turns a list of UserInfo records into like-me row models and adds them to the controller in list
 * order, one row per user. Each row copies the user's avatar, nickname, gender flag, height,
 * favourite flag, age and say-hi state, with null strings replaced by empty ones. Each row gets
 * four click closures that capture that row's user. When tapped, a closure looks up the
 * controller's current callback and passes the user to it, so callbacks can be set or changed
 * after the rows are built. The like callback is held here; the say-hi, chat and item callbacks
 * come from the parent controller.
 */
package cn.jalvatra.android.theme.kingkong.me.relation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.permission.AppUiUtils;

import kotlin.collections.CollectionsKt;

import app.relation.GeneratedLikeMeItemModel;

import cn.jalvatra.android.api.user.UserInfo;
import cn.jalvatra.android.features.kingkong.me.relationship.WhoLikeMeController;

import java.util.List;

import kotlin.Unit;
import kotlin.Lazy;

public final class LikeMeController extends WhoLikeMeController {
    /**
     * Receives the user whose like button was tapped. It stays null until setOnLikeClick is
     * called, and while it is null, like taps do nothing.
     */
    private Function1<? super UserInfo, Unit> onLikeClick;

    @Override
    public void buildModels(List<UserInfo> list, boolean a) {
        if (list != null) {
            int i = 0;
            for (Object obj : list) {
                int i2 = i + 1;
                // Guards the running position against wrapping past the largest int.
                // throwIndexOverflow throws, so the statement after it is never reached.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                UserInfo userInfo = (UserInfo) obj;
                GeneratedLikeMeItemModel generatedLikeMeItemModel = new GeneratedLikeMeItemModel();
                // The id is the position in the list, so the third user gets id 2 on every
                // rebuild, even if a different user now sits in that slot.
                generatedLikeMeItemModel.id(i);
                String avatarUrl = userInfo.getAvatarUrl();
                if (avatarUrl == null) {
                    avatarUrl = "";
                }
                // Every field write on the row is preceded by onMutation(); keep that pairing for
                // any field added here.
                generatedLikeMeItemModel.onMutation();
                generatedLikeMeItemModel.avatarUrl = avatarUrl;
                String nickName = userInfo.getNickName();
                if (nickName == null) {
                    nickName = "";
                }
                generatedLikeMeItemModel.onMutation();
                generatedLikeMeItemModel.nickname = nickName;
                // read only so that AppUiUtils gets loaded; the value is not used
                Lazy colorPalette = AppUiUtils.colorPalette;
                // Only gender code 1 marks a man; any other value, including 0 or an unknown code,
                // yields false.
                boolean isMan = userInfo.getGender() == 1;
                generatedLikeMeItemModel.onMutation();
                generatedLikeMeItemModel.isMan = isMan;
                String height = userInfo.getHeight();
                if (height == null) {
                    height = "";
                }
                generatedLikeMeItemModel.onMutation();
                generatedLikeMeItemModel.heightStr = height;
                boolean isFavorite = userInfo.getIsFavorite();
                generatedLikeMeItemModel.onMutation();
                generatedLikeMeItemModel.liked = isFavorite;
                int age = userInfo.getAge();
                generatedLikeMeItemModel.onMutation();
                generatedLikeMeItemModel.age = age;
                boolean sayHiSent = userInfo.getHasSayHi();
                generatedLikeMeItemModel.onMutation();
                generatedLikeMeItemModel.sayHiSent = sayHiSent;
                generatedLikeMeItemModel.setOnLikeClick(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // The callback is read when the tap happens, not when the row is built,
                        // and the user passed is the one captured for this row.
                        Function1<UserInfo, Unit> function1 = LikeMeController.this.getOnLikeClick();
                        if (function1 != null) {
                            function1.invoke(userInfo);
                        }
                        return Unit.INSTANCE;
                    }
                });
                Function0<Unit> sayHiClick = new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        Function1<UserInfo, Unit> function1 = LikeMeController.this.getOnSayHiClick();
                        if (function1 != null) {
                            function1.invoke(userInfo);
                        }
                        return Unit.INSTANCE;
                    }
                };
                generatedLikeMeItemModel.onMutation();
                generatedLikeMeItemModel.onSayHiClick = sayHiClick;
                Function0<Unit> chatClick = new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        Function1<UserInfo, Unit> function1 = LikeMeController.this.getOnChatClick();
                        if (function1 != null) {
                            function1.invoke(userInfo);
                        }
                        return Unit.INSTANCE;
                    }
                };
                generatedLikeMeItemModel.onMutation();
                generatedLikeMeItemModel.onGoChatClick = chatClick;
                Function0<Unit> itemClick = new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        Function1<UserInfo, Unit> function1 = LikeMeController.this.getOnItemClick();
                        if (function1 != null) {
                            function1.invoke(userInfo);
                        }
                        return Unit.INSTANCE;
                    }
                };
                generatedLikeMeItemModel.onMutation();
                generatedLikeMeItemModel.onItemClick = itemClick;
                // The row is added only after all its fields and click handlers are set.
                add(generatedLikeMeItemModel);
                i = i2;
            }
        }
    }

    /**
     * Returns whatever was last passed to setOnLikeClick, or null if nothing was.
     */
    public final Function1<UserInfo, Unit> getOnLikeClick() {
        return (Function1<UserInfo, Unit>) this.onLikeClick;
    }

    public final void setOnLikeClick(Function1<? super UserInfo, Unit> function1) {
        this.onLikeClick = function1;
    }
}
