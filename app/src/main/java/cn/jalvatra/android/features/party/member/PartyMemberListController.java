/*
 * Builds one Epoxy row per party member from a list of UserInfo and a flag that says whether
 * action buttons are shown. Each row gets the user's nickname, avatar, gender, age, VIP state and
 * chat permission, plus five click actions. Each action captures that row's user and reads the
 * matching listener field only when it is clicked. Because of this, listeners set through the
 * setters after a build still take effect without rebuilding, and a listener left null makes the
 * click do nothing. Rows are added in list order with their positions as ids.
 */
package cn.jalvatra.android.features.party.member;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;

import cn.jalvatra.android.api.user.UserInfo;

import com.airbnb.epoxy.Typed2EpoxyController;

import app.party2.PartyMemberEpoxyModel2;

import java.util.List;

import kotlin.Unit;

public final class PartyMemberListController extends Typed2EpoxyController {

    /**
     * Each of these five listeners receives the UserInfo of the row that was clicked; null means
     * that click is ignored.
     */
    private Function1<? super UserInfo, Unit> onAvatarClick;
    
    private Function1<? super UserInfo, Unit> onGoChatClick;

    private Function1<? super UserInfo, Unit> onItemClick;

    private Function1<? super UserInfo, Unit> onSayHiClick;

    private Function1<? super UserInfo, Unit> onSendGiftClick;

    /**
     * Epoxy's untyped entry point; the first argument is cast to the member list and the second is
     * unboxed to the show-buttons flag, so a null flag would throw here.
     */
    @Override
    public void buildModels(Object obj, Object obj2) {
        buildModels((List) obj, ((Boolean) obj2).booleanValue());
    }

    /**
     * A null list adds no models, which Epoxy shows as an empty list.
     */
    public void buildModels(List<UserInfo> list, boolean z) {
        if (list != null) {
            int i = 0;
            for (Object next : list) {
                int i2 = i + 1;
                // The index only goes negative after int overflow, which ends the build with an
                // exception instead of reusing ids.
                if (i >= 0) {
                    UserInfo userInfo = (UserInfo) next;
                    PartyMemberEpoxyModel2 partyMemberEpoxyModel2 = new PartyMemberEpoxyModel2();
                    // Ids are list positions, so Epoxy's diffing matches rows by position rather
                    // than by user: a reordered list rebinds rows in place.
                    partyMemberEpoxyModel2.id(i);
                    String nickname = userInfo.getNickname();
                    // A missing nickname or avatar is shown as an empty string, so the model never
                    // receives null.
                    if (nickname == null) {
                        nickname = "";
                    }
                    partyMemberEpoxyModel2.nickname(nickname);
                    String avatar = userInfo.getAvatar();
                    if (avatar == null) {
                        avatar = "";
                    }
                    partyMemberEpoxyModel2.avatarUrl(avatar);
                    // Only gender code 1 marks the row as male; every other code, including
                    // unknown ones, is treated as not male.
                    partyMemberEpoxyModel2.manOrNot(userInfo.getGender() == 1);
                    partyMemberEpoxyModel2.age(userInfo.getAge());
                    partyMemberEpoxyModel2.vipOrNot(userInfo.isVip());
                    // The same button flag applies to every row built in this pass.
                    partyMemberEpoxyModel2.showBtnOrNot(z);
                    partyMemberEpoxyModel2.canStartChat(userInfo.getCanStartChat());
                    // Captures this iteration's user; the listener is looked up at click time, not
                    // at build time.
                    final class SayHiAction extends Lambda implements Function0 {
                        SayHiAction() {
                            super(0);
                        }

                        @Override
                        public final Object invoke() {
                            Function1<UserInfo, Unit> onSayHiClick = PartyMemberListController.this.getOnSayHiClick();
                            if (onSayHiClick != null) {
                                onSayHiClick.invoke(userInfo);
                            }
                            return Unit.INSTANCE;
                        }
                    }
                    partyMemberEpoxyModel2.onSayHiClick(new SayHiAction());
                    // Same pattern as SayHiAction, routed to the go-chat listener.
                    final class GoChatAction extends Lambda implements Function0 {
                        GoChatAction() {
                            super(0);
                        }

                        @Override
                        public final Object invoke() {
                            Function1<UserInfo, Unit> onGoChatClick = PartyMemberListController.this.getOnGoChatClick();
                            if (onGoChatClick != null) {
                                onGoChatClick.invoke(userInfo);
                            }
                            return Unit.INSTANCE;
                        }
                    }
                    partyMemberEpoxyModel2.onGoChatClick(new GoChatAction());
                    // Routes a gift click for this row's user to the send-gift listener, if one is
                    // set.
                    final class SendGiftAction extends Lambda implements Function0 {
                        SendGiftAction() {
                            super(0);
                        }

                        @Override
                        public final Object invoke() {
                            Function1<UserInfo, Unit> onSendGiftClick = PartyMemberListController.this.getOnSendGiftClick();
                            if (onSendGiftClick != null) {
                                onSendGiftClick.invoke(userInfo);
                            }
                            return Unit.INSTANCE;
                        }
                    }
                    partyMemberEpoxyModel2.onSendGiftClick(new SendGiftAction());
                    // Routes an avatar tap for this row's user to the avatar listener, if one is
                    // set.
                    final class AvatarAction extends Lambda implements Function0 {
                        AvatarAction() {
                            super(0);
                        }

                        @Override
                        public final Object invoke() {
                            Function1<UserInfo, Unit> onAvatarClick = PartyMemberListController.this.getOnAvatarClick();
                            if (onAvatarClick != null) {
                                onAvatarClick.invoke(userInfo);
                            }
                            return Unit.INSTANCE;
                        }
                    }
                    partyMemberEpoxyModel2.onAvatarClick(new AvatarAction());
                    // Whole-row click, kept separate from the avatar and button clicks so each can
                    // have its own handler.
                    final class ItemAction extends Lambda implements Function0 {
                        ItemAction() {
                            super(0);
                        }

                        @Override
                        public final Object invoke() {
                            Function1<UserInfo, Unit> onItemClick = PartyMemberListController.this.getOnItemClick();
                            if (onItemClick != null) {
                                onItemClick.invoke(userInfo);
                            }
                            return Unit.INSTANCE;
                        }
                    }
                    partyMemberEpoxyModel2.onItemClick(new ItemAction());
                    // Models are added in iteration order, so rows appear in the same order as the
                    // input list.
                    add(partyMemberEpoxyModel2);
                    i = i2;
                } else {
                    // Reached only when the position counter has overflowed; the helper throws, so
                    // the following throw is never reached.
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
            }
        }
    }

    public final Function1<UserInfo, Unit> getOnAvatarClick() {
        return (Function1<UserInfo, Unit>) this.onAvatarClick;
    }

    public final Function1<UserInfo, Unit> getOnGoChatClick() {
        return (Function1<UserInfo, Unit>) this.onGoChatClick;
    }

    public final Function1<UserInfo, Unit> getOnItemClick() {
        return (Function1<UserInfo, Unit>) this.onItemClick;
    }

    public final Function1<UserInfo, Unit> getOnSayHiClick() {
        return (Function1<UserInfo, Unit>) this.onSayHiClick;
    }

    public final Function1<UserInfo, Unit> getOnSendGiftClick() {
        return (Function1<UserInfo, Unit>) this.onSendGiftClick;
    }

    public final void setOnAvatarClick(Function1<? super UserInfo, Unit> function1) {
        this.onAvatarClick = function1;
    }

    public final void setOnGoChatClick(Function1<? super UserInfo, Unit> function1) {
        this.onGoChatClick = function1;
    }

    public final void setOnItemClick(Function1<? super UserInfo, Unit> function1) {
        this.onItemClick = function1;
    }

    public final void setOnSayHiClick(Function1<? super UserInfo, Unit> function1) {
        this.onSayHiClick = function1;
    }

    public final void setOnSendGiftClick(Function1<? super UserInfo, Unit> function1) {
        this.onSendGiftClick = function1;
    }
}
