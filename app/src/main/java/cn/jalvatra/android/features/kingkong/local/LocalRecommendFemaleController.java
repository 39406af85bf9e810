/*
 * Builds one MatchRecommendFemaleEpoxyModel2 row per UserInfo, in list order, for an Epoxy list.
 * Callers set the three click callbacks and then pass a user list, a Long and a Boolean flag to
 * setData; Epoxy then calls buildModels with them. buildModels never reads the Long. The flag
 * decides whether online and busy state appear. Each row's click lambdas read the callback fields
 * when the click happens, not when the row is built, so a callback set or replaced later still
 * takes effect without a rebuild.
 */
package cn.jalvatra.android.features.kingkong.local;

import app.home.models.MatchRecommendFemaleEpoxyModel2;

import cn.jalvatra.android.api.user.UserInfo;

import com.airbnb.epoxy.Typed3EpoxyController;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class LocalRecommendFemaleController extends Typed3EpoxyController<List<UserInfo>, Long, Boolean> {
    /**
     * Any of the three callbacks may be null; a row click then does nothing beyond returning Unit.
     */
    private Function1<? super UserInfo, Unit> onChatClick;
    private Function1<? super UserInfo, Unit> onItemClick;
    private Function1<? super UserInfo, Unit> onSayHiClick;

    public final Function1<UserInfo, Unit> getOnChatClick() {
        return (Function1<UserInfo, Unit>) this.onChatClick;
    }

    public final void setOnChatClick(Function1<? super UserInfo, Unit> function1) {
        this.onChatClick = function1;
    }

    public final Function1<UserInfo, Unit> getOnItemClick() {
        return (Function1<UserInfo, Unit>) this.onItemClick;
    }

    public final void setOnItemClick(Function1<? super UserInfo, Unit> function1) {
        this.onItemClick = function1;
    }

    public final Function1<UserInfo, Unit> getOnSayHiClick() {
        return (Function1<UserInfo, Unit>) this.onSayHiClick;
    }

    public final void setOnSayHiClick(Function1<? super UserInfo, Unit> function1) {
        this.onSayHiClick = function1;
    }

    @Override // com.airbnb.epoxy.Typed3EpoxyController
    public void buildModels(List<UserInfo> list, Long l, Boolean bool) {
        boolean z;
        if (bool != null) {
            z = bool.booleanValue();
        } else {
            z = false;
        }
        if (list != null) {
            int i = 0;
            for (Object obj : list) {
                // i is the current index and i2 the next one; the overflow check can only fire
                // after more than Integer.MAX_VALUE items.
                int i2 = i + 1;
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                final UserInfo userInfo = (UserInfo) obj;
                MatchRecommendFemaleEpoxyModel2 matchRecommendFemaleEpoxyModel2 = new MatchRecommendFemaleEpoxyModel2();
                // The id is the list position, so Epoxy matches rows by index: the third user
                // always gets id 2, and a reordered list shows up as changed content under the
                // same ids rather than as moved rows.
                matchRecommendFemaleEpoxyModel2.id(i);
                matchRecommendFemaleEpoxyModel2.setUserId(userInfo.getUserId());
                // A null avatar, nickname or region is replaced by an empty string, so the model
                // setters always receive a non-null value.
                String e2 = userInfo.getAvatarUrl();
                String str = "";
                if (e2 == null) {
                    e2 = str;
                }
                matchRecommendFemaleEpoxyModel2.setAvatarUrl(e2);
                String c2 = userInfo.getNickname();
                if (c2 != null) {
                    str = c2;
                }
                matchRecommendFemaleEpoxyModel2.setNickname(str);
                matchRecommendFemaleEpoxyModel2.setAge(userInfo.getAge());
                // A user greeted from this list (updateLikeState) shows the chat button too.
                matchRecommendFemaleEpoxyModel2.setCanChat(userInfo.getCanChat() || userInfo.getHasSayHi());
                matchRecommendFemaleEpoxyModel2.setVipState(userInfo.getVipStatus());
                String v = userInfo.getRegion();
                if (v == null) {
                    v = "";
                }
                matchRecommendFemaleEpoxyModel2.setRegionStr(v);
                // online and busy badges are only shown when the flag is set
                matchRecommendFemaleEpoxyModel2.setOnlineState(userInfo.isOnline() && z);
                matchRecommendFemaleEpoxyModel2.setBusyOrNot(userInfo.isBusy() && z);
                matchRecommendFemaleEpoxyModel2.setShowCoinsIcon(userInfo.getShowCoinIcon());
                // userInfo is a fresh final local in each iteration, so each row's lambdas report
                // the user of that row, not the last one in the list.
                matchRecommendFemaleEpoxyModel2.setOnChatClick(() -> {
                    Function1<UserInfo, Unit> onChatClick = LocalRecommendFemaleController.this.getOnChatClick();
                    if (onChatClick != null) {
                        onChatClick.invoke(userInfo);
                    }
                    return Unit.INSTANCE;
                });
                matchRecommendFemaleEpoxyModel2.setOnSayHiClick(() -> {
                    Function1<UserInfo, Unit> onSayHiClick = LocalRecommendFemaleController.this.getOnSayHiClick();
                    if (onSayHiClick != null) {
                        onSayHiClick.invoke(userInfo);
                    }
                    return Unit.INSTANCE;
                });
                matchRecommendFemaleEpoxyModel2.setOnItemClick(() -> {
                    Function1<UserInfo, Unit> onItemClick = LocalRecommendFemaleController.this.getOnItemClick();
                    if (onItemClick != null) {
                        onItemClick.invoke(userInfo);
                    }
                    return Unit.INSTANCE;
                });
                // The model is added only after all its fields and callbacks are set.
                add(matchRecommendFemaleEpoxyModel2);
                i = i2;
            }
        }
    }
}
