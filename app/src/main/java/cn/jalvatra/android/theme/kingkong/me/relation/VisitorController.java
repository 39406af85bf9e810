/*
 * Converts visitor entries into visitor row models, reading the user from each entry and filling
 * the row through its chained setters rather than direct field writes. Null avatar, nickname and
 * height become empty strings, and gender code 1 sets the man flag. The say-hi button is shown
 * only when no say-hi has been sent yet. Say-hi, chat and item taps pass the row's user to the
 * parent controller's callback as it stands at tap time, and do nothing when that callback is
 * null.
 */
package cn.jalvatra.android.theme.kingkong.me.relation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.permission.AppUiUtils;

import kotlin.collections.CollectionsKt;

import app.relation.VisitorItemModel;

import cn.jalvatra.android.api.user.UserInfo;
import cn.jalvatra.android.features.kingkong.chat.minetia.MineTiaController;
import cn.jalvatra.android.features.kingkong.chat.minetia.MineTiaModel;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;

/**
 * Builds one visitor row per entry, taking the user from each MineTiaModel.
 */
public final class VisitorController extends MineTiaController {
    @Override
    public void buildModels(List<MineTiaModel> list) {
        // A null list adds no rows to the controller.
        if (list != null) {
            int i = 0;
            for (Object obj : list) {
                int i2 = i + 1;
                // Throws once the position counter passes the int limit; the throw null after it
                // is never reached.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                // Each entry must carry a user, because the getters below are called on it without
                // a null check.
                UserInfo userInfo = ((MineTiaModel) obj).getUserInfo();
                VisitorItemModel visitorItemModel = new VisitorItemModel();
                // The row id is the position in the list; for example, the first visitor always
                // gets id 0.
                visitorItemModel.id(i);
                String avatarUrl = userInfo.getAvatarUrl();
                if (avatarUrl == null) {
                    avatarUrl = "";
                }
                visitorItemModel.avatarUrl(avatarUrl);
                String nickName = userInfo.getNickName();
                if (nickName == null) {
                    nickName = "";
                }
                visitorItemModel.nickname(nickName);
                // read only so that AppUiUtils gets loaded; the value is not used
                Lazy colorPalette = AppUiUtils.colorPalette;
                visitorItemModel.isMan(userInfo.getGender() == 1);
                String height = userInfo.getHeight();
                if (height == null) {
                    height = "";
                }
                visitorItemModel.heightStr(height);
                visitorItemModel.liked(userInfo.getIsFavorite());
                visitorItemModel.age(userInfo.getAge());
                // The flag is inverted: a user with hasSayHi true gets showSayHi false, so the
                // button hides once a greeting has gone out.
                visitorItemModel.showSayHi(!userInfo.getHasSayHi());
                visitorItemModel.onSayHiClick(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // The callback is looked up on each tap, so replacing it on the controller
                        // also affects rows that are already built.
                        Function1<UserInfo, Unit> function1 = VisitorController.this.getOnSayHiClick();
                        if (function1 != null) {
                            function1.invoke(userInfo);
                        }
                        return Unit.INSTANCE;
                    }
                });
                visitorItemModel.onGoChatClick(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        Function1<UserInfo, Unit> function1 = VisitorController.this.getOnChatClick();
                        if (function1 != null) {
                            function1.invoke(userInfo);
                        }
                        return Unit.INSTANCE;
                    }
                });
                visitorItemModel.onItemClick(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        Function1<UserInfo, Unit> function1 = VisitorController.this.getOnItemClick();
                        if (function1 != null) {
                            function1.invoke(userInfo);
                        }
                        return Unit.INSTANCE;
                    }
                });
                add(visitorItemModel);
                i = i2;
            }
        }
    }
}
