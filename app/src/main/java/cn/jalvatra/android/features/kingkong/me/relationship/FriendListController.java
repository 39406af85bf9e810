/*
 * Turns a list of users and the id of the user whose voice clip is playing into one friend-row
 * Epoxy model per user, in list order. buildModels copies each user's profile fields into a
 * FriendEpoxyModelBuilder and uses an empty string for a null avatar, nickname or signature. Only
 * the row whose user id matches the playing id is marked as playing. Each row's click actions
 * capture that row's user and read the controller's listener fields when the tap happens, so
 * listeners set after the models are built still apply, and a null listener makes the tap do
 * nothing.
 */
package cn.jalvatra.android.features.kingkong.me.relationship;

import app.permission.AppUiUtils;

import app.relationship.FriendEpoxyModelBuilder;

import cn.jalvatra.android.api.user.UserInfo;

import com.airbnb.epoxy.Typed2EpoxyController;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class FriendListController extends Typed2EpoxyController<List<UserInfo>, Long> {

    /**
     * Each listener may be null, and then the click it serves does nothing; the setters below can
     * replace a listener at any time.
     */
    private Function1<? super UserInfo, Unit> onChatClick;
    private Function1<? super UserInfo, Unit> onItemClick;
    private Function1<? super UserInfo, Unit> onSayHiClick;
    private Function1<? super UserInfo, Unit> onVoiceClick;

    @Override
    public void buildModels(List<UserInfo> userList, Long voicePlayingId) {

        // With no data, for example before the first setData call, no models are added and the
        // list stays empty.
        if (userList == null) {
            return;
        }

        int index = 0;
        for (Object item : userList) {
            // The index only goes negative if it wraps past Integer.MAX_VALUE; the helper throws
            // in that case, so the next statement never runs.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            // The user is held in a final local so each anonymous click action below keeps the
            // user of its own row.
            final UserInfo user = (UserInfo) item;
            FriendEpoxyModelBuilder builder = new FriendEpoxyModelBuilder();
            builder.setIndex(index);
            builder.setUserId(user.getUserId());
            String avatar = user.getAvatar();
            if (avatar == null) {
                avatar = "";
            }
            builder.setAvatarUrl(avatar);
            String nickname = user.getNickname();
            if (nickname == null) {
                nickname = "";
            }
            builder.setNickname(nickname);
            builder.setAuthStatus(user.getAuthStatus());
            // Only a sex value of 1 sets the man flag; any other value, 0 included, clears it.
            builder.setSexIsMan(user.getSex() == 1);
            builder.setBasicInfoStr(AppUiUtils.buildUserSummary(user));
            // The say-hi and chat buttons are complementary: a user not yet greeted shows only
            // say-hi, and a greeted user shows only chat.
            builder.setSayHiBtnShowStatus(!user.isGreeted());
            builder.setChatBtnShowStatus(user.isGreeted());
            String signature = user.getSignature();
            if (signature == null) {
                signature = "";
            }
            builder.setSignature(signature);
            builder.setVipStatus(user.getVipStatus());
            builder.setOnlineStatus(user.getOnlineStatus());
            builder.setVoiceTime(user.getVoiceTime());
            
            long currentUserId = user.getUserId();
            // A null playing id means no clip is playing, so every row gets false; with id 42,
            // only the row whose user id is 42 gets true.
            if (voicePlayingId != null && currentUserId == voicePlayingId.longValue()) {
                builder.setVoicePlaying(true);
            } else {
                builder.setVoicePlaying(false);
            }

            builder.setOnChatClick(new Function0() {
                public final Object invoke() {
                    // The listener is looked up at tap time rather than at build time, so a later
                    // setOnChatClick call reaches rows that were already built.
                    Function1<UserInfo, Unit> listener = FriendListController.this.getOnChatClick();
                    if (listener != null) {
                        listener.invoke(user);
                    }
                    return Unit.INSTANCE;
                }
            });

            builder.setOnSayHiClick(new Function0() {
                public final Object invoke() {
                    Function1<UserInfo, Unit> listener = FriendListController.this.getOnSayHiClick();
                    if (listener != null) {
                        listener.invoke(user);
                    }
                    return Unit.INSTANCE;
                }
            });

            builder.setOnRootClick(new Function0() {
                public final Object invoke() {
                    Function1<UserInfo, Unit> listener = FriendListController.this.getOnItemClick();
                    if (listener != null) {
                        listener.invoke(user);
                    }
                    return Unit.INSTANCE;
                }
            });

            // Taps on the avatar are sent to the voice listener, not the item listener.
            builder.setOnAvatarClick(new Function0() {
                public final Object invoke() {
                    Function1<UserInfo, Unit> listener = FriendListController.this.getOnVoiceClick();
                    if (listener != null) {
                        listener.invoke(user);
                    }
                    return Unit.INSTANCE;
                }
            });

            // The builder is added before the index goes up, so the first row gets index 0 and row
            // n gets index n.
            add(builder);
            index++;
        }
    }

    public final Function1<UserInfo, Unit> getOnChatClick() {
        return (Function1<UserInfo, Unit>) onChatClick;
    }

    public final Function1<UserInfo, Unit> getOnItemClick() {
        return (Function1<UserInfo, Unit>) onItemClick;
    }

    public final Function1<UserInfo, Unit> getOnSayHiClick() {
        return (Function1<UserInfo, Unit>) onSayHiClick;
    }

    public final Function1<UserInfo, Unit> getOnVoiceClick() {
        return (Function1<UserInfo, Unit>) onVoiceClick;
    }

    public final void setOnChatClick(Function1<? super UserInfo, Unit> onChatClick) {
        this.onChatClick = onChatClick;
    }

    public final void setOnItemClick(Function1<? super UserInfo, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    public final void setOnSayHiClick(Function1<? super UserInfo, Unit> onSayHiClick) {
        this.onSayHiClick = onSayHiClick;
    }

    public final void setOnVoiceClick(Function1<? super UserInfo, Unit> onVoiceClick) {
        this.onVoiceClick = onVoiceClick;
    }
}
