/*
 * Turns a list of TopUserInfo entries into a list of charm-ranking rows. Each row's displayed
 * order number is its list position plus four. It also shows the user's avatar, nickname, gender
 * and age, and the entry's value. A single item-click listener receives the whole TopUserInfo of
 * the clicked row and is read when the click happens, so it can be set or replaced after models
 * are built.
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

import app.party3.CharmUserModel;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;

public final class CharmController extends TypedEpoxyController {

    /**
     * Null means row clicks do nothing.
     */
    private Function1<? super TopUserInfo, Unit> onItemClick;

    @Override
    public void buildModels(Object obj) {
        // Untyped Epoxy entry point that casts the data to the entry list.
        buildModels((List) obj);
    }

    /**
     * A null list produces no rows; entries are added in list order, with the position as the
     * Epoxy id.
     */
    public void buildModels(List<TopUserInfo> list) {
        if (list != null) {
            int i = 0;
            for (Object next : list) {
                int i2 = i + 1;
                if (i >= 0) {
                    TopUserInfo topUserInfo = (TopUserInfo) next;
                    UserInfo userInfo = topUserInfo.getUserInfo();
                    CharmUserModel charmUserModel = new CharmUserModel();
                    charmUserModel.id(i);
                    // Position 0 is displayed as number 4, position 1 as number 5, and so on; the
                    // id stays the plain position.
                    int i3 = i + 4;
                    charmUserModel.numberOrder(i3);
                    String avatar = userInfo.getAvatar();
                    // Null avatar and nickname become empty strings before they reach the model.
                    if (avatar == null) {
                        avatar = "";
                    }
                    charmUserModel.avatarUrl(avatar);
                    String nickname = userInfo.getNickname();
                    if (nickname == null) {
                        nickname = "";
                    }
                    charmUserModel.nickname(nickname);
                    Lazy lazyValue = AppUiUtils.colorPalette;
                    // True only for gender code 1.
                    charmUserModel.manOrNot(userInfo.getGender() == 1);
                    charmUserModel.age(userInfo.getAge());
                    // The entry's value, not a field of the user, is shown in the value slot.
                    charmUserModel.richValue(topUserInfo.getValue());
                    final class ItemAction extends Lambda implements Function0 {
                        ItemAction() {
                            super(0);
                        }

                        /**
                         * Passes the full TopUserInfo, including its value, to whatever listener
                         * is set at click time.
                         */
                        @Override
                        public final Object invoke() {
                            Function1<TopUserInfo, Unit> onItemClick = CharmController.this.getOnItemClick();
                            if (onItemClick != null) {
                                onItemClick.invoke(topUserInfo);
                            }
                            return Unit.INSTANCE;
                        }
                    }
                    charmUserModel.onClickAction(new ItemAction());
                    add(charmUserModel);
                    i = i2;
                } else {
                    // Only reached if the position counter has overflowed past Integer.MAX_VALUE;
                    // the helper throws.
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
