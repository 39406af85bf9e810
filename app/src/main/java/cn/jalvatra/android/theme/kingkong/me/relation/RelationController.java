/*
 * Builds one like-me row per user in a friend list, filling it from each UserInfo much as the
 * like-me list does, but with the liked flag forced on. Avatar, nickname and height fall back to
 * empty strings when null, gender code 1 becomes the man flag, and age and say-hi state are copied
 * as is. Say-hi, chat and item taps pass the row's user to whichever callback the parent
 * controller holds at tap time. No like-tap handler is attached.
 */
package cn.jalvatra.android.theme.kingkong.me.relation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.permission.AppUiUtils;

import kotlin.collections.CollectionsKt;

import app.relation.GeneratedLikeMeItemModel;

import cn.jalvatra.android.api.user.UserInfo;
import cn.jalvatra.android.features.kingkong.me.relationship.FriendListController;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;

public final class RelationController extends FriendListController {
    @Override
    public void buildModels(List<UserInfo> list, Long l) {
        if (list != null) {
            int i = 0;
            for (Object obj : list) {
                int i2 = i + 1;
                // Stops with an exception if the position counter wraps negative; the throw after
                // it is never reached.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                UserInfo userInfo = (UserInfo) obj;
                GeneratedLikeMeItemModel generatedLikeMeItemModel = new GeneratedLikeMeItemModel();
                // Ids follow list position, so a row's id depends on where the user sits in the
                // list, not on which user it is.
                generatedLikeMeItemModel.id(i);
                String avatarUrl = userInfo.getAvatarUrl();
                if (avatarUrl == null) {
                    avatarUrl = "";
                }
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
                boolean isMan = userInfo.getGender() == 1;
                generatedLikeMeItemModel.onMutation();
                generatedLikeMeItemModel.isMan = isMan;
                String height = userInfo.getHeight();
                if (height == null) {
                    height = "";
                }
                generatedLikeMeItemModel.onMutation();
                generatedLikeMeItemModel.heightStr = height;
                // Every row here shows as liked, whatever the user's own favourite flag says.
                generatedLikeMeItemModel.onMutation();
                generatedLikeMeItemModel.liked = true;
                int age = userInfo.getAge();
                generatedLikeMeItemModel.onMutation();
                generatedLikeMeItemModel.age = age;
                boolean sayHiSent = userInfo.getHasSayHi();
                generatedLikeMeItemModel.onMutation();
                generatedLikeMeItemModel.sayHiSent = sayHiSent;
                // Captures this iteration's userInfo, so each row reports its own user even though
                // the closures are created in a loop.
                Function0<Unit> sayHiClick = new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // If the parent holds no callback, the tap does nothing.
                        Function1<UserInfo, Unit> function1 = RelationController.this.getOnSayHiClick();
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
                        Function1<UserInfo, Unit> function1 = RelationController.this.getOnChatClick();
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
                        Function1<UserInfo, Unit> function1 = RelationController.this.getOnItemClick();
                        if (function1 != null) {
                            function1.invoke(userInfo);
                        }
                        return Unit.INSTANCE;
                    }
                };
                generatedLikeMeItemModel.onMutation();
                generatedLikeMeItemModel.onItemClick = itemClick;
                // Rows are added in list order, one per element.
                add(generatedLikeMeItemModel);
                i = i2;
            }
        }
    }
}
