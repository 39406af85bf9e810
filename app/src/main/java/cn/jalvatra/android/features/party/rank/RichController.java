/*
 * Builds the rich-ranking list: one RichUserEpoxyModel per TopUserInfo entry. Each row carries an
 * order number equal to its position plus four, plus the user's avatar, nickname, gender and age
 * and the entry's value. A single listener field handles row clicks. Each row's click action
 * captures its own entry and looks the listener up when clicked, so listeners set later still
 * apply and a null listener makes clicks no-ops.
 */
package cn.jalvatra.android.features.party.rank;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.permission.AppUiUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;

import cn.jalvatra.android.api.user.UserInfo;
import cn.jalvatra.android.features.party.TopUserInfo;

import com.airbnb.epoxy.TypedEpoxyController;

import app.party3.RichUserEpoxyModel;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;

public final class RichController extends TypedEpoxyController {

    /**
     * Receives the clicked entry; stays null until set, in which case clicks are ignored.
     */
    private Function1<? super TopUserInfo, Unit> onItemClick;

    @Override
    public void buildModels(Object obj) {
        // Bridges Epoxy's untyped call by casting the data to the entry list.
        buildModels((List) obj);
    }

    /**
     * Does nothing for a null list; rows follow list order and use their positions as ids, so
     * diffing matches rows by position.
     */
    public void buildModels(List<TopUserInfo> list) {
        if (list != null) {
            int i = 0;
            for (Object next : list) {
                int i2 = i + 1;
                if (i >= 0) {
                    TopUserInfo topUserInfo = (TopUserInfo) next;
                    UserInfo userInfo = topUserInfo.getUserInfo();
                    RichUserEpoxyModel richUserEpoxyModel = new RichUserEpoxyModel();
                    richUserEpoxyModel.id(i);
                    // Displayed numbering starts at 4: the third entry, at position 2, shows as 6.
                    int i3 = i + 4;
                    richUserEpoxyModel.setNumberOrder(i3);
                    String avatar = userInfo.getAvatar();
                    // Empty strings stand in for a missing avatar or nickname so the model setters
                    // never get null.
                    if (avatar == null) {
                        avatar = "";
                    }
                    richUserEpoxyModel.setAvatarUrl(avatar);
                    String nickname = userInfo.getNickname();
                    if (nickname == null) {
                        nickname = "";
                    }
                    richUserEpoxyModel.setNickname(nickname);
                    Lazy lazyValue = AppUiUtils.colorPalette;
                    // Gender code 1 maps to male; all other codes do not.
                    richUserEpoxyModel.setMan(userInfo.getGender() == 1);
                    richUserEpoxyModel.setAge(userInfo.getAge());
                    // Shows the TopUserInfo value alongside the user's details.
                    richUserEpoxyModel.setRichValue(topUserInfo.getValue());
                    final class ItemAction extends Lambda implements Function0 {
                        ItemAction() {
                            super(0);
                        }

                        @Override
                        public final Object invoke() {
                            // The listener is read at click time, and the captured entry for this
                            // row, not the loop's last one, is passed on.
                            Function1<TopUserInfo, Unit> onItemClick = RichController.this.getOnItemClick();
                            if (onItemClick != null) {
                                onItemClick.invoke(topUserInfo);
                            }
                            return Unit.INSTANCE;
                        }
                    }
                    richUserEpoxyModel.setClickAction(new ItemAction());
                    add(richUserEpoxyModel);
                    i = i2;
                } else {
                    // Guards against an overflowed position counter; the helper throws, so the
                    // throw below never runs.
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
            }
        }
    }

    public final Function1<TopUserInfo, Unit> getOnItemClick() {
        return (Function1<TopUserInfo, Unit>) this.onItemClick;
    }

    public final void setOnItemClick(Function1<? super TopUserInfo, Unit> function1) {
        this.onItemClick = function1;
    }
}
