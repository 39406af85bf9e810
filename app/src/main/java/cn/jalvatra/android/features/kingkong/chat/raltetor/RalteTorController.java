/*
 * Builds Epoxy rows of MatchEpoxyModel from a list of users; the logged-in user's uid and a VIP
 * flag arrive as the other two data arguments. The untyped three-argument buildModels from
 * Typed3EpoxyController casts its inputs and forwards them to the typed version. The typed version
 * copies each user's profile fields onto a row, chooses say-hi or chat from the greeted state, and
 * gates the call flags on the VIP flag. The four click handlers set through the setters are looked
 * up when a row is tapped, so replacing one later affects rows already built; an unset handler
 * makes the tap do nothing.
 */
package cn.jalvatra.android.features.kingkong.chat.raltetor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.home.models.MatchEpoxyModel;
import app.permission.AppUiUtils;

import kotlin.collections.CollectionsKt;

import cn.jalvatra.android.api.user.UserInfo;

import com.airbnb.epoxy.Typed3EpoxyController;

import java.util.List;

import kotlin.Unit;

/**
 * @ClassName: RalteTorController
 */
public final class RalteTorController extends Typed3EpoxyController {
    private Function1 onChatClick;
    private Function1 onVoiceClick;
    private Function1 onSayHiClick;
    private Function1 onItemClick;

    public final Function1<UserInfo, Unit> getOnChatClick() {
        return this.onChatClick;
    }

    public final void setOnChatClick(Function1<? super UserInfo, Unit> onChatClick) {
        this.onChatClick = onChatClick;
    }

    public final Function1<UserInfo, Unit> getOnVoiceClick() {
        return this.onVoiceClick;
    }

    public final void setOnVoiceClick(Function1<? super UserInfo, Unit> onVoiceClick) {
        this.onVoiceClick = onVoiceClick;
    }

    public final Function1<UserInfo, Unit> getOnSayHiClick() {
        return this.onSayHiClick;
    }

    public final void setOnSayHiClick(Function1<? super UserInfo, Unit> onSayHiClick) {
        this.onSayHiClick = onSayHiClick;
    }

    public final Function1<UserInfo, Unit> getOnItemClick() {
        return this.onItemClick;
    }

    public final void setOnItemClick(Function1<? super UserInfo, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Epoxy calls this raw form. The casts need data to be a List of UserInfo, mine a Long and
     * isVip a Boolean, each possibly null; any other type fails here with ClassCastException.
     */
    @Override
    public void buildModels(Object data, Object mine, Object isVip) {
        buildModels((List) data, (Long) mine, (Boolean) isVip);
    }

    public void buildModels(
            List<UserInfo> data,
            Long mine,
            Boolean isVip) {
        // Null inputs fall back to uid 0 and non-VIP, so videoCallOpen and voiceCallOpen end up
        // false on every row when isVip is null.
        long mineValue = mine != null ? mine.longValue() : 0L;
        boolean isVipValue = isVip != null ? isVip : false;

        // A null list builds no rows.
        if (data != null) {
            int index = 0;
            for (Object element : data) {
                int position = index++;
                // index overflow guard
                if (position < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }

                // The user is captured as final so the four click lambdas below hand this exact
                // UserInfo to the handlers.
                final UserInfo it = (UserInfo) element;
                MatchEpoxyModel item = new MatchEpoxyModel();
                item.l(position);
                item.n();
                item.uid = it.getUid();
                String avatar = it.getAvatar();
                // Missing avatar, nickname or signature values become empty strings, so the row
                // fields never hold null for them.
                if (avatar == null) {
                    avatar = "";
                }
                item.n();
                item.avatar = avatar;
                String nickname = it.getNickname();
                if (nickname == null) {
                    nickname = "";
                }
                item.n();
                item.nickname = nickname;
                item.n();
                item.online = it.isOnline();
                item.n();
                // Only gender code 1 counts as male; every other value, including unknown ones,
                // sets male to false.
                item.male = (it.getGender() == 1);
                item.n();
                item.summary = AppUiUtils.buildUserSummary(it);
                item.n();
                // showSayHi and showChat are opposite readings of isGreeted, so exactly one of the
                // two is true on every row.
                item.showSayHi = !it.isGreeted();
                item.n();
                item.showChat = it.isGreeted();
                String signature = it.getSignature();
                if (signature == null) {
                    signature = "";
                }
                item.n();
                item.signature = signature;

                item.n();
                item.realVerified = it.isRealVerified();
                item.n();
                item.vip = it.isVip();
                item.n();
                item.age = it.getAge();
                item.n();
                // Marks the row that belongs to the logged-in user by comparing uids; when mine is
                // null, only a user with uid 0 matches.
                item.mine = it.getUid() == mineValue;
                item.n();
                // Each call flag needs both the listed user's own setting and a VIP viewer; for
                // example, isVideoCallOpen true with isVip false gives false.
                item.videoCallOpen = it.isVideoCallOpen() && isVipValue;
                item.n();
                item.voiceCallOpen = it.isVoiceCallOpen() && isVipValue;

                item.n();
                item.onChatClick = new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // The handler is read at tap time, so a setter call made after the rows
                        // are built still takes effect.
                        Function1<UserInfo, Unit> onChatClick = RalteTorController.this.getOnChatClick();
                        if (onChatClick != null) {
                            onChatClick.invoke(it);
                        }
                        return Unit.INSTANCE;
                    }
                };

                item.n();
                item.onSayHiClick = new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        Function1<UserInfo, Unit> onSayHiClick = RalteTorController.this.getOnSayHiClick();
                        if (onSayHiClick != null) {
                            onSayHiClick.invoke(it);
                        }
                        return Unit.INSTANCE;
                    }
                };

                item.n();
                item.onItemClick = new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        Function1<UserInfo, Unit> onItemClick = RalteTorController.this.getOnItemClick();
                        if (onItemClick != null) {
                            onItemClick.invoke(it);
                        }
                        return Unit.INSTANCE;
                    }
                };

                item.n();
                // The voice handler is the fourth callback and goes through the same tap-time
                // lookup as the others.
                item.onVoiceClick = new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        Function1<UserInfo, Unit> onVoiceClick = RalteTorController.this.getOnVoiceClick();
                        if (onVoiceClick != null) {
                            onVoiceClick.invoke(it);
                        }
                        return Unit.INSTANCE;
                    }
                };

                // Rows are added in list order, so the on-screen order follows the input list.
                add(item);
            }
        }
    }
}
